/*
 * Handles the two buttons of a dialog. Each click can notify the caller's callback, opens the
 * button's scheme URL in the activity when that URL is non-empty, and then dismisses the dialog.
 * When a button's info is null, that click skips both the callback and the URL, but the dialog is
 * still dismissed.
 */
package com.didi.sdk.business.core.carstatus

import android.app.Activity
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.api.SchemeHandler
import com.didi.sdk.business.view.dialog.DialogController
import com.didi.sdk.business.view.dialog.KfDialog
import com.didi.sdk.tools.utils.TextUtil

internal class AlertDialogListener(
    private val buttonInfo: DialogServiceProvider.DialogInfo.DialogButtonInfo?,
    private val callback: DialogServiceProvider.DialogCallback<Any>?,
    private val activity: Activity,
    private val dialog: DialogController,
    private val alertButtonInfo: DialogServiceProvider.DialogInfo.DialogButtonInfo?
) : KfDialog.ClickListener {

    override fun cancel() {
        // cancel() uses alertButtonInfo and reports onCancel; confirm() uses buttonInfo and
        // reports onConfirm.
        alertButtonInfo?.apply {
            callback?.onCancel(null, null, null)

            if (!TextUtil.isEmpty(url)) {
                SchemeHandler.instance.openScheme(activity, url)
            }
        }

        // Dismissal sits outside the apply block so the dialog closes even when alertButtonInfo is
        // null.
        dialog.dismiss()
    }

    override fun confirm() {
        buttonInfo?.apply {
            callback?.onConfirm(null, null, null)

            if (!TextUtil.isEmpty(url)) {
                SchemeHandler.instance.openScheme(activity, url)
            }
        }
        dialog.dismiss()
    }
}
