/*
 * Routes the two buttons of an older intercept dialog to URLs from the online-status response:
 * confirm opens left_url, cancel opens right_url, and both then dismiss the dialog.
 */
package com.didi.sdk.business.core.carstatus

import android.content.Context
import com.didi.sdk.business.api.SchemeHandler
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider
import com.didi.sdk.business.view.dialog.DialogController
import com.didi.sdk.business.view.dialog.KfDialog
import com.didi.sdk.tools.utils.TextUtil

internal class OldInterceptDialogListener(
    private val data: OnlineStateBusinessServiceProvider.SetOnlineStatusResponse.SetOnlineStatusData,
    private val dialog: DialogController,
    private val context: Context?
) : KfDialog.ClickListener {

    override fun cancel() {
        val rightUrl = data.right_url
        openUrl(rightUrl)

        dialog.dismiss()
    }

    /**
     * Opens nothing when context is null or the URL is empty; the caller still dismisses the
     * dialog afterwards.
     */
    private fun openUrl(url: String) {
        context?.also {
            if (!TextUtil.isEmpty(url)) {
                SchemeHandler.instance.openScheme(it, url)
            }
        }
    }

    override fun confirm() {
        val leftUrl = data.left_url
        openUrl(leftUrl)

        dialog.dismiss()
    }
}
