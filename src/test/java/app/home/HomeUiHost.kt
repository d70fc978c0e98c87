package app.home

import android.os.Looper
import android.os.SystemClock
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.tools.utils.FastClickUtil
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLog

/** The host side of the home-ui tests: an activity, a RecyclerView showing an adapter's rows, the events sent. */
object HomeUiHost {

    fun controller(): ActivityController<FragmentActivity> = Robolectric.buildActivity(FragmentActivity::class.java).setup()

    fun activity(): FragmentActivity = controller().get()

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The adapter's rows, bound by a RecyclerView laid out in the activity. */
    fun rows(activity: FragmentActivity, adapter: RecyclerView.Adapter<*>): RecyclerView =
        RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            this.adapter = adapter
            activity.setContentView(this)
        }

    /** The row at position, as the RecyclerView binds it on its next layout. */
    fun RecyclerView.row(position: Int): RecyclerView.ViewHolder {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        return findViewHolderForAdapterPosition(position)!!
    }

    /** Forgets the last click, which lives on from earlier tests (whose clocks ran apart), so the next is no repeat. */
    fun freshClick() = FastClickUtil::class.java.getDeclaredField("lastClick").run {
        isAccessible = true
        setLong(null, SystemClock.elapsedRealtime() - 1000)
    }

    /** Runs the main thread until done holds (replies and posts from other threads), 10 s at most. */
    fun await(message: () -> String = { "timed out" }, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            idle()
            Thread.sleep(10)
        }
        check(done(), message)
    }

    /** The events sent to the analytics stand-in under this id, as "id {attrs}" lines. */
    fun events(id: String) = ShadowLog.getLogsForTag("Omega").map { it.msg }.filter { it.startsWith("$id ") }
}
