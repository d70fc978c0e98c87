/*
 * Inflates a one-row layout into this LinearLayout and shows a county region's title. The view
 * hides itself when the region is marked invisible or has no title. bindRegion decides visibility
 * and attaches a click handler. The companion's onRegionClick debounces taps and opens the
 * region's URL through the page router.
 */
package com.didi.sdk.business.core.modesettings.view.widgets.countyorder

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.didi.sdk.business.api.UrlRouter as PageRouter
import com.didi.sdk.business.core.modesettings.R
import com.didi.sdk.business.core.modesettings.model.CountyOrder.CountyRegion
import com.didi.sdk.foundation.tools.safeSetText
import com.didi.sdk.tools.utils.FastClickUtil
import com.didi.sdk.tools.utils.TextUtil
import com.didi.sdk.tools.widgets.KfTextView
import kotlin.jvm.JvmOverloads

class CountyOrderSwitchFoldView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr) {

    private val mTitleTv: KfTextView

    init {
        // Passing this as root attaches the inflated layout to this view, so the title view is
        // looked up once at construction.
        mTitleTv = LayoutInflater.from(context).inflate(R.layout.hh_modesettings_layout_county_order_switch_fold, this)
                .findViewById<KfTextView>(R.id.county_order_switch_fold_title_tv)

    }

    fun bindRegion(switchInfo: CountyRegion?) {
        // A null region counts as visible, but its title is then null, so the empty-name check
        // below still hides the view.
        val isVisible = switchInfo == null || switchInfo.isVisible()
        val name = switchInfo?.getCountyInfo()?.getTitle()
        if (!isVisible || TextUtil.isEmpty(name)) {
            visibility = View.GONE
        } else {
            visibility = View.VISIBLE
            mTitleTv.safeSetText(switchInfo?.getCountyInfo()?.getTitle())
            // The listener is replaced on each visible bind and captures the region passed in.
            setOnClickListener {
                onRegionClick(switchInfo, this, it)
            }
        }
    }

    companion object {
        private fun onRegionClick(data: CountyRegion?, foldView: CountyOrderSwitchFoldView, view: View) {
            // 防止快速重复点击
            if (FastClickUtil.isFastClick()) {
                return
            }
            var url = data?.getCountyInfo()?.getUrl()
            // An empty URL is turned into null, so only a non-empty URL is opened.
            url = if (TextUtil.isEmpty(url)) null else url
            if (null != url) {
                PageRouter.getInstance().openUrl(foldView.context, url)
            }
        }
    }


}
