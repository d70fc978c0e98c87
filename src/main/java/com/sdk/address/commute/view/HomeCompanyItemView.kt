package com.sdk.address.commute.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.sdk.address.R
import com.sdk.address.util.MapAddressUtil
import com.sdk.poibase.model.common.RpcCommonPoi

/**
 * One row of the commute screen, home (item type 3) or company (4): its label and the saved
 * address. A tap on a row without an address sets one; with one, it opens the modify/delete menu.
 */
class HomeCompanyItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    interface Listener {
        fun onClickToSet2(itemType: Int)
        fun onClickMenu(itemType: Int)
    }

    private val titleView = TextView(context)
    private val addressView = TextView(context)
    private var itemType = 0
    private var listener: Listener? = null
    private var poi: RpcCommonPoi? = null

    init {
        orientation = VERTICAL
        addView(titleView)
        addView(addressView)
        setOnClickListener {
            if (MapAddressUtil.isClickAllowed()) {
                if (poi == null) listener?.onClickToSet2(itemType) else listener?.onClickMenu(itemType)
            }
        }
    }

    fun setItemType(itemType: Int, listener: Listener) {
        this.itemType = itemType
        this.listener = listener
        titleView.setText(if (itemType == 3) R.string.poi_one_address_home else R.string.poi_one_address_company)
        setPoi(poi)
    }

    fun setPoi(poi: RpcCommonPoi?) {
        this.poi = poi
        addressView.text = poi?.displayName ?: context.getString(R.string.poi_one_address_click_to_set)
    }
}
