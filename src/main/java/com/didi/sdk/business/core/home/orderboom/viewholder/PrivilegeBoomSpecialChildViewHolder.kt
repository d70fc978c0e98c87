/*
 * Binds one privilege item into a card with a title, icon, description, tags and a vertical list
 * of feature rows, for a multitype RecyclerView adapter. onCreateViewHolder inflates the card's
 * binding once per holder. onBindViewHolder refills every field each time that holder is reused. A
 * tap reports the item to the constructor's callback and then opens the item's jump URL when it
 * has one.
 */
package com.didi.sdk.business.core.home.orderboom.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.UrlRouter as BusinessApi
import com.didi.sdk.business.core.home.R
import com.didi.sdk.business.core.home.orderboom.model.PrivilegeListResponse.Data.Item
import com.didi.sdk.foundation.tools.getResDimen
import com.didi.sdk.tools.utils.TextUtil
import databinding.ItemPrivilegeBoomSpecialBinding
import databinding.ItemPrivilegeTagBinding
import me.drakeet.multitype.ItemViewBinder
import tag.TagData

class PrivilegeBoomSpecialChildViewHolder(private val clickCallback: (Item?) -> Unit) :
    ItemViewBinder<Item, PrivilegeBoomSpecialChildViewHolder.ViewHolder>() {

    companion object {}

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ViewHolder {
        return ViewHolder(
            ItemPrivilegeBoomSpecialBinding.inflate(inflater, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, item: Item) {
        holder.binding.apply {
            tvTitle.text = item.title
            nivOrderCategoryIcon.loadImage(item.iconUrl)

            tvDesc.text = item.desc

            // 设置标签
            tflTags.setTags(item.tags as? MutableList<TagData>)

            // 设置权益
            llFeatures.removeAllViews()
            // Holders are reused, so the rows from the previous item are removed first. Every row
            // except the last gets an 8dp bottom gap. For example, with 3 features size is 3, rows
            // 0 and 1 get the margin and row 2 gets none.
            val size = item.features?.size ?: 0
            item.features?.forEachIndexed { index, s ->
                ItemPrivilegeTagBinding.inflate(LayoutInflater.from(holder.itemView.context)).apply {
                    tvFeature.text = s
                    if (index < size - 1) {
                        root.layoutParams = LinearLayout.LayoutParams(
                            MATCH_PARENT,
                            WRAP_CONTENT
                        ).apply {
                            bottomMargin = getResDimen(R.dimen._8_dp)
                        }
                    }
                    llFeatures.addView(root)
                }
            }

            // The listener is replaced on every bind so it captures the current item. The callback
            // runs even when there is no jump URL.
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

    class ViewHolder(val binding: ItemPrivilegeBoomSpecialBinding) : RecyclerView.ViewHolder(binding.root)
}
