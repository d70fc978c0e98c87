/*
 * Binds message items into RecyclerView rows for the multitype library by inflating MsgItemBinding
 * and filling in the title, the formatted time and the action text, reporting a show event on each
 * bind. Tapping the action, unless it is throttled as a fast click, reports a click and registers
 * a one-shot activity listener. On the next resume that listener removes itself, shows a success
 * toast and passes the row position to the constructor callback.
 */
package pl

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.AppInfoHolder
import com.didi.sdk.business.core.statedetection.R
import com.didi.sdk.business.view.toast.ToastUtil
import com.didi.sdk.tools.utils.FastClickUtil as ClickUtil
import com.didi.sdk.tools.utils.TextUtil
import fl.MsgItemModel.Item
import gl.MsgItemBinding
import hl.ItemReporter
import me.drakeet.multitype.ItemViewBinder
import wg.ActivityCallbacks
import wg.ActivityManager

class MsgItemAdapter(
    val callback: (Int) -> Unit
) : ItemViewBinder<Item, MsgItemAdapter.BindingViewHolder>() {

    class BindingViewHolder(
        val binding: MsgItemBinding
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(
        holder: MsgItemAdapter.BindingViewHolder,
        item: Item, payloads: MutableList<Any>
    ) {
        /**
         * Payloads are not handled here, so binding is left to the base class.
         */
        super.onBindViewHolder(holder, item, payloads)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BindingViewHolder {
        val binding = MsgItemBinding.inflate(inflater, parent, false)
        return BindingViewHolder(binding)
    }

    // Once the activity callback fires, shows the success toast and hands the position to the callback
    private fun requestNotify(pos: Int) {
        ActivityManager.get().addListener(object : ActivityCallbacks.Callback {
            // Pausing does nothing; the toast and callback wait for the next resume, once.
            override fun onActivityPaused(activity: Activity?) {}
            override fun onActivityResumed(activity: Activity?) {
                // Removing the listener first limits the toast and callback to a single resume;
                // left registered, every later resume would repeat them.
                ActivityManager.get().removeListener(this)
                ToastUtil.showShort(R.string.hh_state_detection_new_state_detect_message_notify_success)
                callback.invoke(pos)
            }
        })
    }

    override fun onBindViewHolder(holder: BindingViewHolder, item: Item) {
        ItemReporter.reportShow(0, item.msgId)
        val binding = holder.binding
        binding.title.text = item.title
        binding.time.text = TextUtil.formatTime(item.time, AppInfoHolder.get().getTimeZone())
        binding.action.text = item.extra?.content
        binding.action.setOnClickListener {
            if (ClickUtil.isFastClick()) return@setOnClickListener
            // The position is read at click time so it follows moves, and it can be
            // RecyclerView.NO_POSITION (-1) if the row is detached.
            requestNotify(holder.adapterPosition)
            // An action with no extra content is reported with an empty string.
            ItemReporter.reportClick(0, item.msgId, item.extra?.content ?: "")
        }
    }
}
