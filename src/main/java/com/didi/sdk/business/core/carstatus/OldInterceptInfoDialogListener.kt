/*
 * Handles an older intercept info dialog where only one button acts: confirm opens right_url or
 * left_url, chosen at construction by useRightUrl, and then dismisses the dialog.
 */
package com.didi.sdk.business.core.carstatus

import android.content.Context
import com.didi.sdk.business.api.SchemeHandler
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider
import com.didi.sdk.business.view.dialog.DialogController
import com.didi.sdk.business.view.dialog.KfDialog
import com.didi.sdk.tools.utils.TextUtil

internal class OldInterceptInfoDialogListener(
    private val useRightUrl: Boolean,
    private val data: OnlineStateBusinessServiceProvider.SetOnlineStatusResponse.SetOnlineStatusData,
    private val context: Context?,
    private val dialog: DialogController
) : KfDialog.ClickListener {

    /**
     * Cancel neither opens a URL nor dismisses the dialog here.
     */
    override fun cancel() {
        //do nothing
    }

    override fun confirm() {
        val url = if (useRightUrl) data.right_url else data.left_url

        // An empty URL or a null context skips only the navigation; the dismissal below still
        // runs.
        if (!TextUtil.isEmpty(url)) {
            context?.run {
                SchemeHandler.instance.openScheme(this, url)
            }
        }
        dialog.dismiss()
    }
}
