package com.sdk.address.commute.container

import android.content.Intent
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.sdk.poibase.AddressParam
import host.HostContract

/** One part of the commute address screen; the host hands it its views and events. */
open class CommuteContainer(val hostActivity: HostContract.HostActivity) {

    open fun onCreateView(inflater: LayoutInflater, parent: LinearLayout, addressParam: AddressParam<*, *>) {}

    open fun inflateExplain(inflate: LayoutInflater, parent: LinearLayout, addressParam: AddressParam<*, *>) {}

    open fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}

    /** True when the container has handled back. */
    open fun onBackPressed(): Boolean = false

    open fun onDestroy() {}
}
