/*
 * On creation, shows the stored home and company places and the backup-server switch from shared
 * preferences, then asks for an address refresh. saveAddress opens PoiSelectActivity with a
 * request code that carries the item type. onActivityResult recovers that type and saves the
 * picked place through PoiManager. Saves and deletes both end in onDone, which reports errors and
 * tells the view whether the change succeeded.
 */
package com.sdk.address.commute.presenter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.Toast
import app.maptrack.PoiParamConverter
import ce0.PoiManager
import com.sdk.address.R
import com.sdk.address.util.NetworkErrorUtil
import com.sdk.address.util.PoiUtil
import com.sdk.address.util.ToastUtil
import com.sdk.poibase.AddressParam
import com.sdk.poibase.PoiSelectActivity
import java.io.IOException

/**
 * The home and company screen's logic: shows the saved addresses, lets the user pick one on the
 * POI page and saves or deletes it on the favourites service.
 */
class CommonAddressPresenter(
    private val view: CommonAddressContract.View,
    private val context: Context,
    private val addressParam: AddressParam<*, *>
) : CommonAddressContract.Presenter {

    private val poiManager = PoiManager.getInstance(context)
    private val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
    private var successMsgRes = 0

    init {
        val store = poiManager.getPoiStore()
        view.updateHomeView(PoiUtil.toCommonPoi(store.home))
        view.updateCompanyView2(PoiUtil.toCommonPoi(store.company))
        // The switch counts as on until the user first changes it.
        view.updateBackupServerSwitch(prefs.getBoolean(KEY_BACKUP_SERVER, true))
        view.refreshAddress()
    }

    override fun saveAddress(context: Context, itemType: Int, isModify: Boolean, successMsgRes: Int) {
        // Kept for the toast shown when the save returns; a later saveAddress call replaces it,
        // and zero means no toast.
        this.successMsgRes = successMsgRes
        val param = AddressParam<Any, Any>().apply {
            addressType = itemType
            city_id = addressParam.city_id
            currentAddress = addressParam.currentAddress
            getUserInfoCallback = addressParam.getUserInfoCallback
        }
        // The request code is REQUEST_SELECT plus the type, e.g. 0x5100 + 3 = 0x5103 for home;
        // context must be an Activity or the cast throws.
        PoiSelectActivity.start(context as Activity, param, REQUEST_SELECT + itemType)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Subtracting gives the type back: 0x5104 − 0x5100 = 4 for company. Codes from other
        // requests give other numbers and are dropped below, as are cancelled picks and empty
        // results.
        val itemType = requestCode - REQUEST_SELECT
        val poi = PoiSelectActivity.result(data)
        if (resultCode != Activity.RESULT_OK || poi == null || (itemType != 3 && itemType != 4)) return
        // The view is made non-cancelable while the save runs and cancelable again when its
        // callback comes, whatever the outcome.
        view.updateCancelable(false)
        poiManager.save(itemType, typeCode(itemType), poi) { error ->
            view.updateCancelable(true)
            if (error == null && successMsgRes != 0) ToastUtil.showSuccessToast(context, context.getString(successMsgRes))
            onDone(error)
        }
    }

    override fun deleteAddress(itemType: Int) {
        poiManager.delete(itemType, typeCode(itemType), ::onDone)
    }

    override fun setBackupServerEnabled(enabled: Boolean) {
        prefs.edit().putBoolean(KEY_BACKUP_SERVER, enabled).apply()
        view.updateBackupServerSwitch(enabled)
    }

    override fun onBackPressed() {
        (context as? Activity)?.finish()
    }

    private fun typeCode(itemType: Int) =
        PoiParamConverter.getAddressTypeCode(AddressParam<Any, Any>().apply { addressType = itemType })

    /**
     * Without an error, the address view is refreshed. With one, a network-error or save-failed
     * toast is shown and the addresses are reloaded. Either way, the view then learns the outcome.
     */
    private fun onDone(error: IOException?) {
        if (error != null) {
            val msg = if (NetworkErrorUtil.isNetworkException(error)) R.string.poi_one_address_network_error
            else R.string.poi_one_address_save_failed
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
            view.refreshAddress()
        } else {
            view.refreshAddressView()
        }
        view.notifyHomeCompanyChanged(error == null)
    }

    companion object {
        private const val PREFS = "sdk_address"
        private const val KEY_BACKUP_SERVER = "backup_server_enabled"
        private const val REQUEST_SELECT = 0x5100
    }
}
