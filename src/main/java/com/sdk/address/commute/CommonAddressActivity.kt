/*
 * Builds a vertical LinearLayout root and fills an AddressParam with the current city and
 * location. Each container, in turn, then inflates its view and its explanation into the root.
 * Activity results, back presses and destroy are passed on to the containers in the same order.
 * Through ContainerHost.Host, the containers change cancelability, ask for a relayout or an
 * address refresh, and report saved changes.
 */
package com.sdk.address.commute

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import ce0.PoiManager
import com.didi.sdk.business.api.LocationProvider
import com.didi.sdk.foundation.map.poi.PoiUserInfoCallbackImpl
import com.didi.sdk.foundation.tools.BroadcastUtil
import com.sdk.address.commute.container.CommonAddressContainer
import com.sdk.address.commute.container.CommuteContainer
import com.sdk.address.commute.container.InfoGatheringExplainContainer
import com.sdk.address.util.AddressConstants
import com.sdk.address.util.StatusBarUtil
import com.sdk.poibase.AddressParam
import com.sdk.poibase.model.RpcPoiBaseInfo
import nd0.ContainerHost

/**
 * The home and company address screen: hosts the commute containers (the saved addresses, then the
 * info-gathering explanation) one under another and hands them its events.
 */
class CommonAddressActivity : FragmentActivity(), ContainerHost.Host {

    private val containers = ArrayList<CommuteContainer>()
    private var cancelable = true
    private lateinit var root: LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setWhiteStatusBar(this)
        root = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        setContentView(root)
        val location = LocationProvider.getInstance()
        // The param carries the city and a position with only lat and lng set; the same object
        // goes to both containers.
        val param = AddressParam<Any, Any>().apply {
            city_id = location.cityId()
            currentAddress = RpcPoiBaseInfo().apply { lat = location.latitude(); lng = location.longitude() }
            getUserInfoCallback = PoiUserInfoCallbackImpl()
        }
        containers += CommonAddressContainer(this)
        containers += InfoGatheringExplainContainer(this)
        // Each container adds its view before its explanation, and the first container's pair sits
        // above the second's.
        containers.forEach {
            it.onCreateView(layoutInflater, root, param)
            it.inflateExplain(layoutInflater, root, param)
        }
    }

    override fun getHostContext(): Context = this

    /**
     * While false, back presses are ignored before any container sees them.
     */
    override fun setCancelable(cancelable: Boolean) {
        this.cancelable = cancelable
    }

    override fun refreshView() {
        root.requestLayout()
    }

    /** A saved change is announced to the rest of the app and becomes the screen's result. */
    override fun notifyChanged(container: CommuteContainer, success: Boolean) {
        // A failed save leaves the result and the broadcast untouched.
        if (success) {
            setResult(RESULT_OK)
            BroadcastUtil.sendBroadcast(AddressConstants.homeAndCompanySelectedAction)
        }
    }

    override fun refreshAddress() {
        PoiManager.getInstance(this).refresh()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        containers.forEach { it.onActivityResult(requestCode, resultCode, data) }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // none stops at the first container that returns true, so later containers never see that
        // press; the activity closes only when no container handles it.
        if (cancelable && containers.none { it.onBackPressed() }) super.onBackPressed()
    }

    override fun onDestroy() {
        containers.forEach { it.onDestroy() }
        super.onDestroy()
    }
}
