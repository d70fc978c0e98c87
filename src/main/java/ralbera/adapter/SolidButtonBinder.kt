/*
 * Renders a ButtonItem as a list row for a multitype adapter. Each bind fills the title and
 * subtitle, and shows a white-text, solid-background action button only when the action text is
 * non-empty. A click opens the action URL through the router with the binder's context, then logs
 * a click event.
 */
package ralbera.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.UrlRouter as RouterHolder
import com.didi.sdk.business.core.statedetection.R
import databinding.ItemBinding
import me.drakeet.multitype.ItemViewBinder
import model.DetectionData.ButtonItem
import tracking.StateTracker

class SolidButtonBinder constructor(
    private val context: Context
) : ItemViewBinder<ButtonItem, SolidButtonBinder.SolidButtonHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): SolidButtonHolder {
        // Passing false leaves attaching the row to RecyclerView.
        val binding = ItemBinding.inflate(inflater, parent, false)
        return SolidButtonHolder(binding)
    }

    override fun onBindViewHolder(holder: SolidButtonHolder, item: ButtonItem) {
        StateTracker.trackShow(1, item.index)
        holder.binding.apply {
            title.text = item.title
            subtitle.text = item.subtitle
            val action = item.action
            // A null action, null text and empty text all take the else branch.
            if (!TextUtils.isEmpty(action?.text)) {
                actionButton.visibility = View.VISIBLE
                actionButton.setTextColor(actionButton.resources.getColor(R.color.white))
                actionButton.text = item.action?.text
                actionButton.setBackgroundResource(R.drawable.hh_state_detection_bg_item_strong_solid_button)
                // The listener is reset on every bind, so a recycled holder acts on its current
                // item.
                actionButton.setOnClickListener { handleItemClick(item, this@SolidButtonBinder, it) }
            } else {
                actionButton.visibility = View.GONE
            }
        }
    }

    class SolidButtonHolder(
        val binding: ItemBinding
    ) : RecyclerView.ViewHolder(binding.root)

    companion object {
        private fun handleItemClick(item: ButtonItem, binder: SolidButtonBinder, view: View) {
            item.action?.url?.let {
                RouterHolder.router().openUrl(binder.context, it)
            }
            // The click is logged even when no URL was opened, and missing text is logged as an
            // empty string.
            StateTracker.trackClick(1, item.index, item.action?.text ?: "")
        }
    }
}
