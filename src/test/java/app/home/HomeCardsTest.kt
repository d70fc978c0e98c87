/*
 * Checks how home cards are bound and clicked, using real RecyclerView rows from HomeUiHost. In
 * the first test a message pushed through PushTestSupport is published on MsgDispatcher.homeMsg,
 * added to an HHHomeListAdapter by an observer and drawn by a WeakMsgViewHolder. The other tests
 * rebind one holder directly, and bind privilege Items through MultiTypeAdapter binders whose
 * click callbacks record the item. MsgDispatcher.homeMsg and the push support outlive a test, so
 * release() must run after each test to drop the observer and the sign-in.
 */
package app.home

import android.widget.LinearLayout
import app.home.HomeUiHost.row
import app.home.weakmsg.WeakMsgViewHolder
import app.msg.MsgDispatcher
import com.didi.sdk.business.core.home.HHHomeListAdapter
import com.didi.sdk.business.core.home.orderboom.model.PrivilegeListResponse.Data.Item
import com.didi.sdk.business.core.home.orderboom.viewholder.PrivilegeBoomSpecialChildViewHolder
import com.didi.sdk.business.core.home.orderboom.viewholder.PrivilegeBoomViewHolder
import com.didi.sdk.business.core.msg.api.model.HomeMsg
import com.didi.sdk.foundation.push.PushTestSupport
import com.didi.sdk.tools.widgets.KfTextView
import com.didi.sdk.business.core.home.R
import me.drakeet.multitype.MultiTypeAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tag.TagData

/** The home page's cards: a pushed home message as the weak-message card, and the order-boom privilege cards. */
@RunWith(RobolectricTestRunner::class)
class HomeCardsTest {

    /**
     * JUnit builds a new test instance per test, so each test gets its own activity, already
     * driven through setup() by HomeUiHost.
     */
    private val activity = HomeUiHost.activity()

    @After
    fun release() {
        // Only the first test observes, with this activity as owner; removing its observers leaves
        // the shared homeMsg holding no adapter from a finished test.
        MsgDispatcher.homeMsg.removeObservers(activity)
        // Undoes signIn(); the tests that never sign in call it too.
        PushTestSupport.release()
    }

    @Test
    fun aPushedHomeMessageShowsAsTheWeakMessageCard() {
        // Signs in before any delivery; release() signs out again.
        PushTestSupport.signIn()
        // The factory is how the adapter creates the weak-message row for each message.
        val cards = HHHomeListAdapter(WeakMsgViewHolder.Factory::create)
        // Every value posted on homeMsg becomes one more card in the adapter.
        MsgDispatcher.homeMsg.observe(activity) { cards.addMsg(it) }
        val list = HomeUiHost.rows(activity, cards)

        // The second lambda ends the wait once exactly one card exists; the JSON's title, button
        // text and button URL are what the asserts below read back.
        PushTestSupport.deliverUntil({
            PushTestSupport.dmc(90000, """{"mTitle":"Rain bonus","mText":"x1.2 tonight","mBottom":{"mText":"See","mUrl":"https://h5.example/rain"}}""")
        }) { cards.itemCount == 1 }
        // row() lays the list out at 1080x1920, which is what binds position 0.
        val card = list.row(0).itemView
        assertEquals("Rain bonus", card.findViewById<KfTextView>(R.id.weak_msg_title).text.toString())
        val button = card.findViewById<KfTextView>(R.id.weak_msg_btn)
        assertEquals("See", button.text.toString())

        // The button opens its bottom URL; nextStartedActivity takes that intent off the
        // application's queue.
        button.performClick()
        assertEquals("https://h5.example/rain", shadowOf(activity.application).nextStartedActivity.dataString)
        card.performClick()
        // A click on the card body, not the button, must send exactly one hh_msg_push_ck event
        // that names the title.
        assertEquals(1, HomeUiHost.events("hh_msg_push_ck").count { "title=Rain bonus" in it })
    }

    @Test
    fun reboundCardClearsTheButtonTextOfAMessageWithoutOne() {
        // The holder is created with no parent and no RecyclerView, so bind() is called by hand.
        val holder = WeakMsgViewHolder.create(activity.layoutInflater, null) as WeakMsgViewHolder
        holder.bind(HomeMsg().apply { mTitle = "A"; mBottom = HomeMsg.Bottom().apply { mText = "Go" } })
        // The second message has no mBottom; the button must lose the "Go" left by the first bind
        // and show an empty string.
        holder.bind(HomeMsg().apply { mTitle = "B" })
        assertEquals("B", holder.itemView.findViewById<KfTextView>(R.id.weak_msg_title).text.toString())
        assertEquals("", holder.itemView.findViewById<KfTextView>(R.id.weak_msg_btn).text.toString())
    }

    @Test
    fun privilegeCardsShowTheirItemAndOpenItsPage() {
        // Both binders' click callbacks append here, so the list records the click order across
        // the two adapters.
        val clicked = mutableListOf<Item?>()
        val plain = Item(title = "Night boom", priceText = "+8", jumpUrl = "https://h5.example/boom")
        // The special item has a description, one tag and three features, and no jumpUrl.
        val special = Item(title = "Airport", desc = "Queue first", tags = listOf(TagData("new")),
            features = listOf("a", "b", "c"))
        val adapter = MultiTypeAdapter(listOf(plain))
        adapter.register(Item::class.java, PrivilegeBoomViewHolder { clicked += it })
        val list = HomeUiHost.rows(activity, adapter)
        // The cast reaches the binder's own holder type to get at its view binding.
        val boom = (list.row(0) as PrivilegeBoomViewHolder.ViewHolder).binding
        assertEquals("Night boom", boom.tvTitle.text.toString())
        assertEquals("+8", boom.tvPrice.text.toString())
        // One click both hands the item to the callback and opens its jumpUrl.
        boom.root.performClick()
        assertEquals(listOf(plain), clicked)
        assertEquals("https://h5.example/boom", shadowOf(activity.application).nextStartedActivity.dataString)

        val specials = MultiTypeAdapter(listOf(special))
        specials.register(Item::class.java, PrivilegeBoomSpecialChildViewHolder { clicked += it })
        // rows() sets a new content view, so this second list replaces the first in the activity.
        val card = (HomeUiHost.rows(activity, specials).row(0) as PrivilegeBoomSpecialChildViewHolder.ViewHolder).binding
        assertEquals("Queue first", card.tvDesc.text.toString())
        assertEquals(1, card.tflTags.childCount)
        // A feature child whose params are not LinearLayout.LayoutParams counts as a 0 margin.
        val margins = (0 until 3).map { (card.llFeatures.getChildAt(it).layoutParams as? LinearLayout.LayoutParams)?.bottomMargin ?: 0 }
        // Every feature but the last has a positive bottom margin; with three features that gives
        // true, true, false.
        assertEquals(listOf(true, true, false), margins.map { it > 0 })
        card.root.performClick()
        assertEquals(listOf(plain, special), clicked)
        // The earlier intent was already taken at the second assert, so null means this click
        // opened nothing, since the item has no jumpUrl.
        assertNull(shadowOf(activity.application).nextStartedActivity)
    }
}
