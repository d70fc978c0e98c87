/*
 * Handles a system intercept dialog where only confirm acts: it notifies the callback, opens the
 * button's scheme URL when that URL is non-empty, and dismisses the dialog.
 */
package com.didi.sdk.business.core.carstatus

import android.app.Activity
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.api.SchemeHandler
import com.didi.sdk.business.view.dialog.DialogController
import com.didi.sdk.business.view.dialog.KfDialog
import com.didi.sdk.tools.utils.TextUtil

internal class SystemInterceptDialogListener(
    private val buttonInfo: DialogServiceProvider.DialogInfo.DialogButtonInfo?,
    private val callback: DialogServiceProvider.DialogCallback<Any>?,
    private val activity: Activity,
    private val dialog: DialogController
) : KfDialog.ClickListener {

    override fun cancel() {
        //default do nothing
    }

    override fun confirm() {

        buttonInfo?.apply {
            callback?.onConfirm(null, null, null)

            //处理url
            if (!TextUtil.isEmpty(url)) {
                SchemeHandler.instance.openScheme(activity, url)
            }
        }

        // Dismissal sits outside apply so the dialog closes even when buttonInfo is null, in which
        // case the callback is not notified.
        dialog.dismiss()
    }
}
