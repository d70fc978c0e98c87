/*
 * Shows one of two dialogs before map navigation and sends the user's choice on to navigation and
 * to listener callbacks. The destination dialog goes through DialogManager and has one button with
 * action 1, which navigates and then calls onConfirm. The route-order dialog uses DialogHostImpl
 * with refuse (action 2) and accept (action 1) buttons. Refuse navigates at once and calls
 * onCancel, and cancelling calls onIntercept. Accept registers a StartOffListener, so navigation
 * waits until the online-state service reports a start-off. In both flows the listener's onShow is
 * called right after the show call.
 */
package com.didi.sdk.business.core.hotmap.util

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.DialogManager
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.api.MapNavigator
import com.didi.sdk.business.api.MapServiceProvider
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider
import com.didi.sdk.business.core.hotmap.R
import dialog.DialogHost
import navintercept.InterceptDialogs.DestInterceptDialogListener
import navintercept.InterceptDialogs.NavInterceptDialogListener
import dialogimpl.DialogHostImpl

object HotMapNavigateHelper {
    /**
     * The result lambda captures activity, navInfo and the listener, so the later choice is
     * handled with the same values. onShow fires right after showDialog, whatever the user picks
     * later.
     */
    fun showDestDialog(activity: FragmentActivity, navInfo: MapServiceProvider.NavInfo?,
                               destInterceptDialogListener: DestInterceptDialogListener?) {
        DialogManager.getInstance().showDialog(activity, buildDestNameDialog(activity)) { action, code, extra ->
            handleDestDialogResult(activity, navInfo, destInterceptDialogListener,
                action,
                code,
                extra)
        }
        if (destInterceptDialogListener != null) {
            destInterceptDialogListener.onShow()
        }
    }

    private fun handleDestDialogResult(fragmentActivity: FragmentActivity,
                                       navInfo: MapServiceProvider.NavInfo?,
                                       destInterceptDialogListener: DestInterceptDialogListener?,
                                       action: Int,
                                       code: Int,
                                       extra: String?) {
        // Only action 1, the single button built in buildDestNameDialog, starts navigation and
        // onConfirm; any other action value does nothing.
        if (action == 1) {
            startNavigation(fragmentActivity, navInfo)
            if (destInterceptDialogListener != null) {
                destInterceptDialogListener.onConfirm()
            }
        }
    }

    //目的地弹窗
    private fun buildDestNameDialog(context: Context): DialogServiceProvider.DialogInfo {
        // The one button carries action 1, the value handleDestDialogResult checks for.
        return DialogServiceProvider.DialogInfo.Builder()
            .setType(1)
            .setTitle(context.resources.getString(R.string.hh_hotmapv2_dest_name_dialog_content))
            .setStyle(1)
            .addButton(
                DialogServiceProvider.DialogInfo.DialogButtonInfo
                    .Builder()
                    .setAction(1)
                    .setPrimary(true)
                    .setText(context.resources.getString(R.string.hh_hotmapv2_dest_name_dialog_on_access))
                    .build())
            .build()
    }

    /**
     * 顺路单
     */
    fun showNavDialog(activity: FragmentActivity, navInfo: MapServiceProvider.NavInfo?,
                              navInterceptDialogListener: NavInterceptDialogListener?) {
        // Each call builds a new host, and the result and cancel listeners are attached before
        // show(activity).
        val dialogHost: DialogHost = DialogHostImpl(buildBlockNavDialog(activity))
        dialogHost.setOnResultListener { action, code, extra ->
            handleNavDialogResult(navInterceptDialogListener, activity, navInfo, action, code, extra)
        }
        // The dialog is built cancelable. Cancelling only reports onIntercept and does not
        // navigate.
        dialogHost.setOnCancelListener { callNavInterceptListener(navInterceptDialogListener) }
        dialogHost.show(activity)
        if (navInterceptDialogListener != null) {
            navInterceptDialogListener.onShow()
        }
    }

    //顺路单弹窗
    private fun buildBlockNavDialog(context: Context): DialogServiceProvider.DialogInfo {
        // Button order is refuse (action 2, not primary) first, then the primary accept (action
        // 1). handleNavDialogResult treats every action other than 1 like refuse.
        val dialogInfo: DialogServiceProvider.DialogInfo = DialogServiceProvider.DialogInfo.Builder()
            .setType(1)
            .setIconRes(R.drawable.hh_hotmapv2_icon_block_nav_order)
            .setTitle(context.resources.getString(R.string.hh_hotmapv2_block_nav_dialog_title))
            .setStyle(1)
            .setCancelable(true)
            .addButton(
                DialogServiceProvider.DialogInfo.DialogButtonInfo
                    .Builder()
                    .setAction(2)
                    .setPrimary(false)
                    .setText(context.resources.getString(R.string.hh_hotmapv2_dialog_content_on_refuse))
                    .build()
            )
            .addButton(
                DialogServiceProvider.DialogInfo.DialogButtonInfo
                    .Builder()
                    .setAction(1)
                    .setPrimary(true)
                    .setText(context.resources.getString(R.string.hh_hotmapv2_dialog_content_on_access))
                    .build()
            )
            .build()
        return dialogInfo
    }

    private fun handleNavDialogResult(navInterceptDialogListener: NavInterceptDialogListener?,
                                      fragmentActivity: FragmentActivity,
                                      navInfo: MapServiceProvider.NavInfo?,
                                      action: Int,
                                      code: Int,
                                      extra: String?) {
        // Accept does not navigate directly. onConfirm fires at once, but navigation runs only if
        // the online-state service later calls onStartOff. If start-off fails, or an end-off event
        // arrives first, the listener just unregisters and no navigation happens.
        if (action == 1) {
            val startOffListener = StartOffListener()
            startOffListener.setStartOffSucceedListener {
                startNavigation(fragmentActivity, navInfo)
            }
            if (navInterceptDialogListener != null) {
                navInterceptDialogListener.onConfirm()
            }
        } else {
            // Refuse, or any action other than 1, navigates immediately and then reports onCancel.
            startNavigation(fragmentActivity, navInfo)
            if (navInterceptDialogListener != null) {
                navInterceptDialogListener.onCancel()
            }
        }
    }

    private fun callNavInterceptListener(navInterceptDialogListener: NavInterceptDialogListener?) {
        if (navInterceptDialogListener != null) {
            navInterceptDialogListener.onIntercept()
        }
    }

    /**
     * Hands activity and navInfo, nulls included, straight to MapNavigator.
     */
    fun startNavigation(activity: FragmentActivity?, navInfo: MapServiceProvider.NavInfo?) {
        MapNavigator.getInstance().navigate(activity, navInfo)
    }

    /**
     * 只对顺路单使用
     */
    private class StartOffListener : OnlineStateBusinessServiceProvider.OnlineStateListener2 {
        /**
         * Callback run on a successful start-off. It stays null until setStartOffSucceedListener
         * is called.
         */
        private var startOffSucceedListener: (() -> Unit)? = null
        /**
         * Each of the four callbacks removes this listener, so an instance reacts to only the
         * first online-state event it receives.
         */
        override fun onEndOff(triggeredBySetOnline: Boolean, bundle: Bundle?) {
            OnlineStateBusinessService.getInstance().removeListener(this)
        }

        /**
         * The navigation callback runs before the listener unregisters.
         */
        override fun onStartOff(triggeredBySetOnline: Boolean, bundle: Bundle?) {
            if (startOffSucceedListener != null) {
                startOffSucceedListener!!.invoke()
            }
            OnlineStateBusinessService.getInstance().removeListener(this)
        }

        override fun onStartOffFailed(triggeredBySetOnline: Boolean) {
            OnlineStateBusinessService.getInstance().removeListener(this)
        }

        override fun onEndOffFailed(triggeredBySetOnline: Boolean) {
            OnlineStateBusinessService.getInstance().removeListener(this)
        }

        /**
         * The order matters. The callback is stored before addListener, and refreshState is called
         * only after registering, so any event that refresh triggers reaches this instance with
         * the callback already set.
         */
        fun setStartOffSucceedListener(startOffSucceedListener: () -> Unit) {
            this.startOffSucceedListener = startOffSucceedListener
            OnlineStateBusinessService.getInstance().addListener(this)
            OnlineStateBusinessService.getInstance().refreshState()
        }
    }

}
