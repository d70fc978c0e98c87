/*
 * Shows the home and company address items and a backup-server switch, and forwards each user
 * action to a CommonAddressPresenter. The presenter answers through the View methods, which update
 * the items, the switch or the host. onCreateView must run first: it builds the views and the
 * presenter, then adds a WeakPoiListener to the PoiManager store so address changes made anywhere
 * redraw both items. onDestroy removes that listener. Item type 3 stands for home and 4 for
 * company.
 */
package com.sdk.address.commute.container

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import ce0.PoiChangeListener
import ce0.PoiManager
import com.didi.sdk.view.dialog.CommonDialog
import com.sdk.address.R
import com.sdk.address.address.widget.CommonAddressBackupServerLayout
import com.sdk.address.commute.presenter.CommonAddressContract
import com.sdk.address.commute.presenter.CommonAddressPresenter
import com.sdk.address.commute.view.HomeCompanyItemView
import util.LogUtil
import com.sdk.address.util.PoiUtil
import com.sdk.poibase.AddressParam
import com.sdk.poibase.model.RpcPoi
import com.sdk.poibase.model.common.RpcCommonPoi
import java.lang.ref.WeakReference
import nd0.ContainerHost
import od0.ActionDialog

class CommonAddressContainer(hostActivity: ContainerHost.Host) : CommuteContainer(hostActivity), CommonAddressContract.View,
    HomeCompanyItemView.Listener {

    /**
     * Holds the container only weakly, so the store's listener list does not keep a destroyed
     * container alive. A callback that arrives after the container is collected does nothing. Each
     * RpcPoi is converted with PoiUtil.toCommonPoi before it reaches the views.
     */
    class WeakPoiListener constructor(container: CommonAddressContainer) : PoiChangeListener {

        private val weakReference = WeakReference<CommonAddressContainer>(container)

        override fun onHomePoiChanged(poi: RpcPoi?) {
            weakReference.get()?.updateHomeView(PoiUtil.toCommonPoi(poi))
        }

        override fun onHomePoiCleared() {
            weakReference.get()?.updateHomeView(null)
        }

        override fun onCompanyPoiChanged(poi: RpcPoi?) {
            weakReference.get()?.updateCompanyView2(PoiUtil.toCommonPoi(poi))
        }

        override fun onCompanyPoiCleared() {
            weakReference.get()?.updateCompanyView2(null)
        }

        override fun onAllPoisCleared() {
            // get() is called again on each line, so each update is checked against the reference
            // on its own.
            weakReference.get()?.updateHomeView(null)
            weakReference.get()?.updateCompanyView2(null)
        }

        override fun onPoisChanged(home: RpcPoi?, company: RpcPoi?) {
            weakReference.get()?.updateHomeView(PoiUtil.toCommonPoi(home))
            weakReference.get()?.updateCompanyView2(PoiUtil.toCommonPoi(company))
        }

    }

    companion object {

        private const val TAG = "CommonAddressContainer"
    }

    /**
     * Stays null until onCreateView runs, so every presenter call made before then is skipped by
     * the safe call.
     */
    private var mPresenter: CommonAddressContract.Presenter? = null

    private var mHomeItemView: HomeCompanyItemView? = null

    private var mCompanyItemView: HomeCompanyItemView? = null

    private var mBackupServerSwitch: CommonAddressBackupServerLayout? = null

    /**
     * Kept in a field so onDestroy can remove the same instance that onCreateView added.
     */
    private var mHomeCompanyChangedListener: WeakPoiListener?=null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        mPresenter?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Gets the manager through the application context, as onCreateView does when adding the
        // listener. Clearing the field afterwards drops the container's last reference to the
        // listener.
        PoiManager.getInstance(hostActivity.getHostContext().applicationContext).getPoiStore().removeListener(mHomeCompanyChangedListener)
        mHomeCompanyChangedListener=null
    }

    override fun onCreateView(inflater: LayoutInflater, parent: LinearLayout, addressParam: AddressParam<*, *>) {
        super.onCreateView(inflater, parent, addressParam)
        // With a non-null root, inflate attaches the layout to parent and returns parent, so the
        // lookups below search the whole parent.
        val convertView =  inflater.inflate(R.layout.commute_container_common_address, parent)
        // item type 3 is home, 4 is company
        mHomeItemView = convertView.findViewById(R.id.home_company_item_home_view)
        mHomeItemView?.setItemType(3, this)
        mCompanyItemView = convertView.findViewById(R.id.home_company_item_company_view)
        mCompanyItemView?.setItemType(4, this)
        mBackupServerSwitch = convertView.findViewById(R.id.home_company_item_backup_server_view)
        // The click handler reads the switch's checked state at the moment of the click.
        mBackupServerSwitch?.apply {
            setOnSwitchClickListener {
                onClickBackupSwitch2(
                    isSwitchChecked()
                )
            }
        }
        // The presenter is created before the listener is registered. This means a store callback
        // arriving next finds the views already in place.
        mPresenter = CommonAddressPresenter(this, parent.context, addressParam)
        mHomeCompanyChangedListener=WeakPoiListener(this)
        PoiManager.getInstance(parent.context.applicationContext).getPoiStore().addListener(mHomeCompanyChangedListener)
    }

    /**
     * Always reports back presses as consumed and lets the presenter decide what happens.
     */
    override fun onBackPressed(): Boolean {
        mPresenter?.onBackPressed()
        return true
    }

    private fun onClickBackupSwitch2(isChecked: Boolean) {
        LogUtil.d(TAG, "onClickBackupSwitch() switch== $isChecked")
        // A checked switch only opens a confirmation dialog, and the presenter receives false only
        // if the positive button is pressed. An unchecked switch sends true to the presenter at
        // once.
        if (isChecked){
            showConfirmDialog2()
        }else{
            mPresenter?.setBackupServerEnabled(true)
        }
    }


    private fun showConfirmDialog2() {
        LogUtil.d(TAG, "showConfirmDialog()" )
        // Uses the switch's application context, so no dialog is shown if the switch was not found
        // in the layout.
        val context: Context? = mBackupServerSwitch?.context?.applicationContext
        context?.let {
            // The dialog is not cancelable, so it closes only through one of its buttons. Cancel
            // dismisses it without calling the presenter.
            CommonDialog.Builder(it)
                .setTitle(it.getString(R.string.sync_dialog_title_msg))
                .setMessage(it.getString(R.string.sync_dialog_content_msg))
                .setNegativeButton(it.getString(R.string.sync_dialog_cancel_msg)) { dialog: CommonDialog, _: View? ->
                    dialog.dismiss()
                }
                .setPositiveButton(R.string.sync_dialog_ok_msg) { dialog: CommonDialog, _: View? ->
                    dialog.dismiss()
                    mPresenter?.setBackupServerEnabled(false)
                }.setCancelable(false)
                .create().show(hostActivity.supportFragmentManager, "sync_dialog_close_tag")
        }
    }

    override fun updateCancelable(cancelable: Boolean) {
        hostActivity.setCancelable(cancelable)
    }

    override fun updateBackupServerSwitch(isOpen: Boolean) {
        LogUtil.d(TAG, "updateBackupServerSwitch() switch== $isOpen")
        mBackupServerSwitch?.setBackupServerSwitch(isOpen)
    }

    /**
     * Saves a new address for the given item type. The false flag marks this as a first setting
     * and pairs it with the "set success" message.
     */
    override fun onClickToSet2(itemType: Int) {
        LogUtil.d(TAG, "onClickToSet() itemType== $itemType" )
        mPresenter?.saveAddress(
                hostActivity.getHostContext(),
                itemType,
                false,
                R.string.poi_one_address_set_success
            )
    }

    override fun onClickMenu(itemType: Int) {
        LogUtil.d(TAG, "onClickMenu() itemType== $itemType")
        // Type 3 selects the home strings; any other type selects the company strings.
        val modifyText =
            if (itemType == 3) R.string.revise_home_address else R.string.revise_company_address
        val deleteText =
            if (itemType == 3) R.string.delete_home_address else R.string.delete_company_address
        ActionDialog.Builder().setFirstText(modifyText).setSecondText(deleteText)
            .setListener(object : ActionDialog.Listener {
                override fun onModify(dialog: DialogFragment) {
                    // The true flag marks an edit of an existing address and pairs it with the
                    // "modify success" message.
                    mPresenter?.saveAddress(
                        hostActivity.getHostContext(),
                        itemType,
                        true,
                        R.string.poi_one_address_modify_success
                    )
                    dialog.dismiss()
                }

                override fun onDelete(dialog: DialogFragment) {
                    // Deletion goes through the presenter; the dialog is dismissed right after the
                    // call.
                    mPresenter?.deleteAddress(itemType)
                    dialog.dismiss()
                }
            }).build().show(hostActivity.supportFragmentManager, "revise_home_company_tag")
    }

    /**
     * Called both by the presenter and by the store listener, which passes null when the company
     * address is cleared.
     */
    override fun updateCompanyView2(companyPoi: RpcCommonPoi?) {
        LogUtil.d(TAG, "updateCompanyView() displayName== ${companyPoi?.displayName}")
        mCompanyItemView?.setPoi(companyPoi)
    }

    /**
     * Like the company update, this receives null from the listener when the home address is
     * cleared.
     */
    override fun updateHomeView(homePoi: RpcCommonPoi?) {
        LogUtil.d(TAG, "updateHomeView() displayName== ${homePoi?.displayName}")
        mHomeItemView?.setPoi(homePoi)
    }

    override fun refreshAddressView() {
        hostActivity.refreshView()
    }

    override fun notifyHomeCompanyChanged(success: Boolean) {
        // Passes this container to the host along with the result, so the host knows which
        // container reported the change.
        hostActivity.notifyChanged(this,success)
    }

    override fun refreshAddress() {
        hostActivity.refreshAddress()
    }
}
