/*
 * Pairs the commute screen's view with its presenter: the presenter pushes home and company
 * places, the backup-server switch and cancelability to View, and View forwards user actions and
 * activity results to Presenter.
 */
package com.sdk.address.commute.presenter

import android.content.Context
import android.content.Intent
import com.sdk.poibase.model.common.RpcCommonPoi

interface CommonAddressContract {

    interface View {
        fun updateCancelable(cancelable: Boolean)
        fun updateBackupServerSwitch(isOpen: Boolean)
        fun updateCompanyView2(companyPoi: RpcCommonPoi?)
        fun updateHomeView(homePoi: RpcCommonPoi?)
        fun refreshAddressView()
        fun notifyHomeCompanyChanged(success: Boolean)
        fun refreshAddress()
    }

    interface Presenter {
        fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
        fun onBackPressed()
        fun setBackupServerEnabled(enabled: Boolean)

        /** Lets the user pick the address of [itemType] (3 home, 4 company) and saves it. */
        fun saveAddress(context: Context, itemType: Int, isModify: Boolean, successMsgRes: Int)
        /**
         * itemType uses the same 3/4 codes as saveAddress.
         */
        fun deleteAddress(itemType: Int)
    }
}
