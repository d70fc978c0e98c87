/*
 * Extends the commute container's explanation area by appending an info-gathering explanation
 * layout after the base content.
 */
package com.sdk.address.commute.container

import android.view.LayoutInflater
import android.widget.LinearLayout
import com.sdk.address.R
import com.sdk.poibase.AddressParam
import host.HostContract

class InfoGatheringExplainContainer(
    hostActivity: HostContract.HostActivity,
) : CommuteContainer(hostActivity) {

    override fun inflateExplain(
        inflate: LayoutInflater,
        parent: LinearLayout,
        addressParam: AddressParam<*, *>
    ) {
        // Calling super first puts the base explanation views ahead of this layout in the parent.
        super.inflateExplain(inflate, parent, addressParam)
        // With a non-null root, inflate attaches the view to parent directly.
        inflate.inflate(R.layout.commute_container_info_gathering_explain, parent)
    }
}
