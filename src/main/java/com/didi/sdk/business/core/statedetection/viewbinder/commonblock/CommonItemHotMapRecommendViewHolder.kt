/*
 * Binds each hot-map recommendation item into a RecyclerView row through the multitype
 * ItemViewBinder contract: onCreateViewHolder inflates the row binding, and onBindViewHolder fills
 * it for each item. Binding sets the name and description, rebuilds up to three colored label
 * chips, shows or hides the badge block with its optional guide bubble, and wires the navigate
 * button to start navigation to the item's coordinates. Rows are recycled, so every optional view
 * has its visibility set on both branches and no state carries over from a previous item. Show and
 * click events are reported to HotMapRecommendTrackHelper.
 */
package com.didi.sdk.business.core.statedetection.viewbinder.commonblock

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.MapServiceProvider
import com.didi.sdk.business.core.statedetection.R
import com.didi.sdk.business.core.statedetection.data.StateDetectHotMapRecommendResponse.RecommendList.RecommendItem
import com.didi.sdk.business.core.statedetection.data.StateDetectHotMapRecommendResponse.RecommendList.RecommendItem.RecommendLabel
import com.didi.sdk.foundation.tools.getDimenPx
import com.didi.sdk.foundation.tools.parseColorOrDefault
import com.didi.sdk.foundation.tools.setGradient
import com.didi.sdk.tools.utils.TextUtil
import com.didi.sdk.tools.widgets.GuidePop
import com.didi.sdk.tools.widgets.NetImageView
import databinding.HotMapRecommendItemBinding
import databinding.HotMapRecommendLabelBinding
import me.drakeet.multitype.ItemViewBinder
import navigation.NavigationManager
import track.HotMapRecommendTrackHelper

class CommonItemHotMapRecommendViewHolder(
    private val mContext: Context,
    private val callback: (MapServiceProvider.NavInfo, Int) -> Unit
) : ItemViewBinder<RecommendItem, CommonItemHotMapRecommendViewHolder.BindingViewHolder>() {

    /**
     * Keeps the generated binding so bind calls reach child views without lookups.
     */
    class BindingViewHolder(val binding: HotMapRecommendItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BindingViewHolder {
        val binding = HotMapRecommendItemBinding.inflate(inflater, parent, false)
        return BindingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BindingViewHolder, item: RecommendItem) {
        val binding = holder.binding
        // Built once per bind and captured by the navigate click listener, so a recycled row
        // always navigates to the item it currently shows.
        val info = MapServiceProvider.NavInfo(item.lat, item.lng, item.name)
        binding.tvName.text = item.name
        binding.tvDesc.text = item.desc

        bindLabels(holder.binding.llLabels, item.recommendLabels)

        // A recycled row may have shown a badge for a different item, so the missing-badge branch
        // must hide the block explicitly.
        item.badge?.let { freeRide ->
            binding.layoutRf.visibility = View.VISIBLE
            val bgColor = parseColorOrDefault(freeRide.bgColor, R.color.color_FFF4EB)
            val radius = getDimenPx(R.dimen._10_dp).toFloat()
            // Passing the same color for both gradient ends gives a solid fill, with every corner
            // rounded to the same radius.
            binding.layoutRf.background = setGradient(
                GradientDrawable(),
                bgColor,
                bgColor,
                GradientDrawable.Orientation.LEFT_RIGHT,
                radius,
                radius,
                radius,
                radius
            )
            binding.ivRfIcon.loadImage(freeRide.icon)
            binding.tvRfTitle.text = freeRide.title
            binding.tvRfTitle.setTextColor(parseColorOrDefault(freeRide.titleColor, R.color.color_FB6C02))
            binding.tvRfContent.text = freeRide.content
            binding.tvRfContent.setTextColor(parseColorOrDefault(freeRide.contentColor, R.color.color_FB6C02))

            val guideBubbleText = freeRide.guideText
            // The guide icon appears only when there is bubble text, so a click never opens an
            // empty bubble.
            if (guideBubbleText.isNullOrEmpty()) {
                binding.ivRfGuideIcon.visibility = View.GONE
            } else {
                binding.ivRfGuideIcon.visibility = View.VISIBLE
                binding.ivRfGuideIcon.loadImage(freeRide.guideIcon)
                binding.ivRfGuideIcon.setOnClickListener {
                    showGuidePop(guideBubbleText, binding.ivRfGuideIcon)
                }
            }
        } ?: run {
            binding.layoutRf.visibility = View.GONE
        }

        binding.btnNavigate.setOnClickListener {
            NavigationManager.getInstance().startNavigation(mContext as? FragmentActivity, info)
            HotMapRecommendTrackHelper.trackClick(item)
        }

        // INVISIBLE rather than GONE keeps the tag's space, so the row layout does not shift
        // between items with and without a tag.
        if (item.showTag) {
            binding.ivTag.visibility = View.VISIBLE
        } else {
            binding.ivTag.visibility = View.INVISIBLE
        }

        // Runs on every bind, so a row scrolled back into view reports another show.
        HotMapRecommendTrackHelper.trackShow(item)
    }

    private fun bindLabels(parent: LinearLayout, recommendLabels: List<RecommendLabel>?) {
        // Clearing first stops labels from piling up when a recycled row is bound again.
        parent.removeAllViews()
        if (recommendLabels.isNullOrEmpty()) {
            parent.visibility = View.GONE
            return
        }
        parent.visibility = View.VISIBLE
        recommendLabels.forEachIndexed { index, label ->
            // Only the first three labels are shown.
            if (index > 2) return@forEachIndexed

            val bind = HotMapRecommendLabelBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            val tv = bind.root
            tv.text = label.text
            tv.setTextColor(parseColorOrDefault(label.textColor, R.color.color_666666))

            val tintColor = parseColorOrDefault(label.bgColor, R.color.color_14666666)
            val radius = getDimenPx(R.dimen._10_dp).toFloat()
            tv.background = setGradient(
                GradientDrawable(),
                tintColor,
                tintColor,
                GradientDrawable.Orientation.LEFT_RIGHT,
                radius,
                radius,
                radius,
                radius
            )

            // The cast yields null if the params are not margin params; the margin is then skipped
            // and the chip is added with its inflated params.
            val lp = tv.layoutParams as? ViewGroup.MarginLayoutParams
            // Only chips after the first get a left gap, so with labels A, B, C the gaps sit
            // between A and B and between B and C.
            if (index > 0) {
                lp?.leftMargin = getDimenPx(R.dimen._6_dp)
                tv.layoutParams = lp
            }

            parent.addView(tv)
        }
    }

    private fun showGuidePop(bubbleText: String, anchorView: View) {
        // Repeats the caller's empty check so this method is correct on its own.
        if (TextUtil.isEmpty(bubbleText)) {
            return
        }

        // Holds the anchor's on-screen position; only the x value is passed on to show.
        val intArray = IntArray(2)
        anchorView.getLocationOnScreen(intArray)

        GuidePop
            .Builder()
            .setText(bubbleText)
            .setShowArrow(true)
            .setMaxWidth(getDimenPx(R.dimen._198_dp))
            .setDismissOnTouch(true)
            .setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
            .setOffset(0)
            .build(anchorView.context)
            .show(anchorView, 0, getDimenPx(R.dimen.__6_dp), intArray[0])
    }
}
