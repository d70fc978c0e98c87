package com.didi.sdk.business.core.sfc.home.widget

import com.didi.sdk.business.core.sfc.home.model.Address

/** The carpool filter's place picker. */
class AddressPicker {

    /** Told the place picked: a child place under its parent. */
    interface OnAddressSelectedListener {
        fun onAddressSelected(parentAddress: Address, childAddress: Address)
    }
}
