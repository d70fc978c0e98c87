/*
 * Routes a dialog click to an optional confirm action or cancel action.
 */
package com.peltelin.driver.init.audiorecorder

import com.didi.sdk.business.api.DialogServiceProvider

class DialogClickListener(private val onConfirm: Runnable?, private val onCancel: Runnable?) :
    DialogServiceProvider.ClickListener {
    override fun onClick(buttonType: Int, schemeType: Int, key: String?) {
        // Only button type 1 confirms. Every other type runs the cancel action, whatever the
        // scheme and key.
        if (buttonType == 1) {
            onConfirm?.run()
        } else {
            onCancel?.run()
        }
    }
}
