/*
 * Binds one privilege item into a compact card with a title, a highlighted text and a highlighted
 * price, for a multitype RecyclerView adapter. The binding is inflated once per holder and
 * refilled on each bind. Tapping the card reports the item to the callback and then opens its jump
 * URL when one is present.
 */
package com.didi.sdk.business.core.home.orderboom.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.UrlRouter as BusinessApi
import com.didi.sdk.business.core.home.R
import com.didi.sdk.business.core.home.orderboom.model.PrivilegeListResponse.Data.Item
import com.didi.sdk.foundation.tools.getResColor
import com.didi.sdk.tools.utils.TextUtil
import databinding.ItemPrivilegeBoomBinding
import me.drakeet.multitype.ItemViewBinder

class PrivilegeBoomViewHolder(private val clickCallback: (Item?) -> Unit) :
    ItemViewBinder<Item, PrivilegeBoomViewHolder.ViewHolder>() {

    companion object {
        /**
         * Resolved once, when the companion is first used, and shared by every instance of this
         * binder.
         */
        private val HIGHLIGHT_COLOR = getResColor(R.color.color_FA6528)
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ViewHolder {
        return ViewHolder(
            ItemPrivilegeBoomBinding.inflate(inflater, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, item: Item) {
        holder.binding.apply {
            tvTitle.text = item.title
            val highlightText = item.highlightText
            tvHighlight.text = TextUtil.buildHighlightText(highlightText, 24, HIGHLIGHT_COLOR, true)
            tvPrice.text = TextUtil.buildHighlightText(item.priceText, 24, HIGHLIGHT_COLOR, true)

            // Set again on each bind so a reused holder reports and opens its current item, not
            // the one it showed before.
            root.setOnClickListener {
                clickCallback.invoke(item)
                if (!TextUtil.isEmpty(item.jumpUrl)) {
                    BusinessApi.getInstance().openUrl(
                        holder.itemView.context,
                        item.jumpUrl ?: ""
                    )
                }
            }
        }
    }

    class ViewHolder(val binding: ItemPrivilegeBoomBinding) : RecyclerView.ViewHolder(binding.root)
}
