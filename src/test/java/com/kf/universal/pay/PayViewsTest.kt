/*
 * Drives the cashier's UI pieces inside Robolectric activities and checks what the user sees and
 * what clicks send. The dialog tests show fragments through a fragment manager and idle the main
 * looper so that transactions and clicks settle. The popup test checks that one window is reused
 * while it is shown. The adapter tests bind rows through a host list and record each
 * UniversalMainPayIntent published to a subject, along with the tracking events the rows log.
 */
package com.kf.universal.pay

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.home.HomeUiHost
import app.home.HomeUiHost.row
import com.kf.universal.base.dialog.UniversalPayCommonDialog
import com.kf.universal.base.dialog.UniversalPayErrorDialog
import com.kf.universal.pay.biz.model.ErrorMessage
import com.kf.universal.pay.biz.model.UniversalViewModel.TotalFeeItem
import com.kf.universal.pay.onecar.R
import com.kf.universal.pay.onecar.manager.impl.UniversalMainPayIntent
import com.kf.universal.pay.onecar.manager.impl.UniversalMainPayIntent.AddChannelID
import com.kf.universal.pay.onecar.manager.impl.UniversalMainPayIntent.CheckBoxClick
import com.kf.universal.pay.onecar.manager.impl.UniversalMainPayIntent.DeductionClick
import com.kf.universal.pay.onecar.manager.impl.UniversalMainPayIntent.TimesCardID
import com.kf.universal.pay.onecar.view.UniversalTopAreaAdapter
import com.kf.universal.pay.onecar.view.onecar.UniversalPayMemberCardView
import com.kf.universal.pay.onecar.widget.CommonPopWindow
import io.reactivex.subjects.PublishSubject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

/** The cashier's views in an activity: its dialogs, the tip popup and the top-area deduction list. */
@RunWith(RobolectricTestRunner::class)
class PayViewsTest {

    /**
     * Reads a TextView from the dialog's own view, so the dialog must be shown and its view
     * created first.
     */
    private fun UniversalPayCommonDialog.text(id: Int) = requireView().findViewById<TextView>(id)

    @Test
    fun commonDialogShowsItsTextsAndItsButtonRunsTheListenerThenCloses() {
        val activity = HomeUiHost.activity()
        var clicks = 0
        val dialog = UniversalPayCommonDialog().apply {
            setTitle("Pay failed")
            setDetail("The card was declined")
            setButton("Retry") { clicks++ }
        }
        dialog.show(activity.supportFragmentManager, "pay")
        // Idling runs the pending show transaction, so the dialog's view exists before the texts
        // are read.
        HomeUiHost.idle()

        assertEquals("Pay failed", dialog.text(R.id.universal_common_dialog_title).text)
        assertEquals("The card was declined", dialog.text(R.id.universal_common_dialog_detail).text)
        dialog.text(R.id.universal_common_dialog_btn).apply { assertEquals("Retry", text) }.performClick()
        HomeUiHost.idle()
        // One click runs the listener once and then dismisses the dialog, so the tag no longer
        // finds the fragment.
        assertEquals(1, clicks)
        assertTrue(activity.supportFragmentManager.findFragmentByTag("pay") == null)

        val untitled = UniversalPayCommonDialog().apply { setDetail("d") }
        untitled.show(activity.supportFragmentManager, "untitled")
        HomeUiHost.idle()
        // Without a title, the title view is hidden rather than left empty.
        assertEquals(View.GONE, untitled.text(R.id.universal_common_dialog_title).visibility)
        // The close view dismisses the dialog without any listener.
        untitled.text(R.id.universal_common_dialog_close).performClick()
        HomeUiHost.idle()
        assertTrue(activity.supportFragmentManager.findFragmentByTag("untitled") == null)
    }

    @Test
    fun errorDialogOffersCancelBeforeConfirmAndElseAnOkThatCloses() {
        // Builds an ErrorMessage button with only its label set.
        val btn = { label: String -> ErrorMessage.Btn().apply { text = label } }
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).create()
        val fm = controller.get().supportFragmentManager
        val both = UniversalPayErrorDialog()
        both.showError(ErrorMessage().apply { message = "m"; cancelBtn = btn("Cancel"); confirmBtn = btn("Confirm") })
        // With both buttons, cancel is the one offered, and with only confirm, confirm is offered.
        // buttonText is read without the dialog being shown.
        assertEquals("Cancel", both.buttonText)
        both.showError(ErrorMessage().apply { message = "m"; confirmBtn = btn("Confirm") })
        assertEquals("Confirm", both.buttonText)

        // The default button needs the dialog attached: shown while its activity is being created.
        val plain = UniversalPayErrorDialog()
        // Shown on an activity that is created but not started, so the dialog is attached before
        // its view exists.
        plain.show(fm, "error")
        fm.executePendingTransactions()
        // A message with no buttons gets the default OK button.
        plain.showError(ErrorMessage().apply { message = "Order closed" })
        // Starting and resuming the activity creates the dialog's view and fills in the detail
        // text.
        controller.start().resume()
        HomeUiHost.idle()
        assertEquals("Order closed", plain.text(R.id.universal_common_dialog_detail).text)
        plain.text(R.id.universal_common_dialog_btn).apply { assertEquals("OK", text) }.performClick()
        HomeUiHost.idle()
        assertTrue(fm.findFragmentByTag("error") == null)
    }

    @Test
    fun tipPopupShowsOnceUnderItsAnchorWithTheFormattedTip() {
        val activity = HomeUiHost.activity()
        // The anchor becomes the content view, so it is attached to a window before the popup
        // shows under it.
        val anchor = View(activity).also { activity.setContentView(it) }
        // This anonymous subclass supplies the layout, the text format and the offsets, 0 and 4,
        // for any anchor.
        val tip = object : CommonPopWindow(activity) {
            override fun getLayoutId() = R.layout.universal_pay_tips_pop
            override fun formatTipsText(text: String) = "Tip: $text"
            override fun isOutsideTouchable() = true
            override fun getXOffset(anchor: View) = 0
            override fun getYOffset(anchor: View) = 4
        }
        tip.setTipsText("pay before 18:00")
        val window = tip.show(anchor)

        // formatTipsText wraps the raw text, so the label shows the prefixed string.
        assertEquals("Tip: pay before 18:00", tip.mView.findViewById<TextView>(R.id.pay_tips_text).text.toString())
        assertTrue(window.isShowing)
        // A second show while the window is shown returns the same window instead of opening
        // another.
        assertSame(window, tip.show(anchor))
        tip.dismissIfShowing()
        assertFalse(window.isShowing)
        // After dismissal, showing again builds a new window.
        assertNotSame(window, tip.show(anchor))
    }

    /**
     * Builds a checkable deduction row for a channel. selected sets selectStatus to 1, and link
     * sets the deduction link.
     */
    private fun item(channel: Int, selected: Boolean = false, link: String? = null) = TotalFeeItem().apply {
        this.channel = channel; name = "deduction $channel"; value = "-3"; checkable = true
        selectStatus = if (selected) 1 else 0; deductionId = "d-$channel"; deductionLink = link
    }

    @Test
    fun topAreaRowsSendTheirSelectionsAndLinksAndAreTracked() {
        val activity = HomeUiHost.activity()
        val intents = PublishSubject.create<UniversalMainPayIntent>()
        val seen = intents.test()
        // Here channel 119 acts as the times-card row, 177 as a plain checkable row, and 110 as
        // the row with a link.
        val adapter = UniversalTopAreaAdapter(activity, listOf(item(119, selected = true), item(177), item(110, link = "https://pay.example/coupons?a=1")))
        adapter.setPublishSubject(intents)
        adapter.setGoodsCard(UniversalPayMemberCardView(activity), UniversalTopAreaAdapter.MEMBER_CARD_TYPE)
        adapter.setUseTimesCard(0)
        // The log is cleared before binding, so the event counts below cover only these rows.
        ShadowLog.clear()
        val list = HomeUiHost.rows(activity, adapter)

        val timesCard = list.row(0).itemView
        // A selected times card is sent again as it binds.
        seen.assertValues(TimesCardID("d-119"))
        assertTrue(timesCard.findViewById<View>(R.id.universal_top_area_action).isSelected)
        // Clicking the selected times card deselects it: it sends TimesCardID with an empty id and
        // then CheckBoxClick(119, false).
        timesCard.findViewById<View>(R.id.universal_top_area_action).performClick()
        // Clicking the unselected 177 row sends AddChannelID(177) and then CheckBoxClick(177,
        // true).
        list.row(1).itemView.findViewById<View>(R.id.universal_top_area_action).performClick()
        val linked = list.row(2).itemView
        assertEquals(View.VISIBLE, linked.findViewById<View>(R.id.universal_top_area_card).visibility)
        // The linked row sends DeductionClick with use_reward=1 and use_save_card=0 appended to
        // the link's existing query.
        linked.findViewById<View>(R.id.universal_top_area_action).performClick()

        seen.assertValues(TimesCardID("d-119"), TimesCardID(""), CheckBoxClick(119, false), AddChannelID(177), CheckBoxClick(177, true),
            DeductionClick("https://pay.example/coupons?a=1&use_reward=1&use_save_card=0"))
        // Each of the three bound rows logs one shown event, and each of the three clicks logs one
        // click event.
        assertEquals(3, HomeUiHost.events("kf_pay_deduction_sw").size)
        val clicks = HomeUiHost.events("kf_pay_deduction_ck")
        assertEquals(3, clicks.size)
        // The first click event records channel 119 with its new state, false.
        assertTrue(clicks[0], clicks[0].contains("deduction_channel=119") && clicks[0].contains("select_status=false"))
    }

    @Test
    fun confirmArrivalStyleShowsRowsWithoutSelectingOrLinking() {
        val activity = HomeUiHost.activity()
        val intents = PublishSubject.create<UniversalMainPayIntent>()
        val seen = intents.test()
        val adapter = UniversalTopAreaAdapter(activity)
        adapter.setPublishSubject(intents)
        // The style is set before the items. Rows bound in this style show no selection and
        // publish nothing when clicked.
        adapter.setShowConfirmArrivalStyle(true)
        adapter.setItems(listOf(item(119, selected = true), item(110, link = "https://pay.example/c?a=1")))
        val list = HomeUiHost.rows(activity, adapter)

        for (i in 0..1) {
            val action = list.row(i).itemView.findViewById<View>(R.id.universal_top_area_action)
            assertFalse(action.isSelected)
            action.performClick()
        }
        // Not even the TimesCardID that a selected 119 row sends on binding in the normal style is
        // published.
        seen.assertNoValues()
    }
}
