/*
 * When the address picker reports a choice, this listener applies the child address to the
 * fragment's filter helper, shows its name on the filter label, closes the panel, refreshes
 * through the helper and records a click event.
 */
package com.didi.sdk.business.core.sfc.home.view.fragment.order

import com.didi.sdk.business.api.Tracker2
import com.didi.sdk.business.core.sfc.home.model.Address
import com.didi.sdk.business.core.sfc.home.widget.AddressPicker
import com.didi.sdk.business.core.sfc.home.widget.SFCFilterLayout

/**
 * Fragment 地址选择监听器
 */
class MatchOrderListFragmentAddressListener(
        private val fragment: MatchOrderListFragment) : AddressPicker.OnAddressSelectedListener {
    /**
     * Only childAddress is read here; parentAddress goes unused.
     */
    override fun onAddressSelected(parentAddress: Address, childAddress: Address) {
        fragment.getFilterHelper().selectedAddress = childAddress
        val contentCallback: SFCFilterLayout.FilterContentCallback? = fragment.getFilterContentCallback()
        // A null name shows an empty label.
        contentCallback?.setContentText(childAddress.name ?: "")
        fragment.closeFilterPanel()
        fragment.getFilterHelper().refresh()
        val params = fragment.buildTrackParams("popular_select", childAddress.name)
        Tracker2.getInstance().trackEvent("hh_sfc_filter_content_ck", params)
    }
}
