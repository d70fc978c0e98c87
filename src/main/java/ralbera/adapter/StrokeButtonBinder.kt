/*
 * Renders a ButtonItem as a list row with a dark-text, stroke-background action button, shown only
 * when the action text is non-empty. The subtitle goes through TextUtil.textOrDefault with the
 * default subtitle from AppInfoHolder. Each bind logs a show event for the item index. A click
 * opens the action URL through the router using the binder's context, then logs a click with the
 * action text.
 */
package ralbera.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.AppInfoHolder
import com.didi.sdk.business.api.UrlRouter as RouterHolder
import com.didi.sdk.business.core.statedetection.R
import com.didi.sdk.tools.utils.TextUtil
import databinding.ItemBinding
import me.drakeet.multitype.ItemViewBinder
import model.DetectionData.ButtonItem
import tracking.StateTracker

class StrokeButtonBinder constructor(
    private val context: Context
) : ItemViewBinder<ButtonItem, StrokeButtonBinder.StrokeButtonHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): StrokeButtonHolder {
        val binding = ItemBinding.inflate(inflater, parent, false)
        return StrokeButtonHolder(binding)
    }

    override fun onBindViewHolder(holder: StrokeButtonHolder, item: ButtonItem) {
        // This is called on every bind, so a row scrolled back into view logs another show.
        StateTracker.trackShow(1, item.index)
        holder.binding.apply {
            title.text = item.title
            subtitle.text = TextUtil.textOrDefault(item.subtitle, AppInfoHolder.getInstance().getDefaultSubtitle())
            val action = item.action
            if (!TextUtils.isEmpty(action?.text)) {
                actionButton.visibility = View.VISIBLE
                actionButton.setTextColor(actionButton.resources.getColor(R.color.color_333333))
                actionButton.text = item.action?.text
                actionButton.setBackgroundResource(R.drawable.hh_state_detection_bg_item_strong_stroke_button)
                actionButton.setOnClickListener { handleItemClick(item, this@StrokeButtonBinder, it) }
            } else {
                // Visibility is set in both branches because holders are reused across items.
                actionButton.visibility = View.GONE
            }
        }
    }

    class StrokeButtonHolder(
        val binding: ItemBinding
    ) : RecyclerView.ViewHolder(binding.root)

    companion object {
        private fun handleItemClick(item: ButtonItem, binder: StrokeButtonBinder, view: View) {
            // Null and empty URLs are both skipped, so the router only gets a non-empty string.
            if (!TextUtils.isEmpty(item.action?.url)) {
                item.action?.url?.let {
                    RouterHolder.router().openUrl(binder.context, it)
                }
            }
            // This runs whether or not navigation happened.
            StateTracker.trackClick(1, item.index, item.action?.text ?: "")
        }
    }
}
