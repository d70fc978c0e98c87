/*
 * Turns an InterceptModel into a dialog on the current activity that cannot be cancelled, with one
 * button for each of the model's buttons, in the model's order.
 */
package com.peltelin.driver.order_serving.serving.util

import com.didi.sdk.business.api.ApplicationHolder
import com.didi.sdk.business.api.DialogManager
import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo
import com.didi.sdk.business.core.carstatus.api.model.InterceptModel

/** Intercepts arriving at the order's place: shows the intercept on the page in front. */
object ArrivedInterceptUtil {

    fun handleIntercept(model: InterceptModel) {
        // With no activity in front, nothing is shown and the intercept is dropped.
        val activity = ApplicationHolder.getInstance().activity ?: return
        val info = DialogInfo.Builder().setTitle(model.title).setCancelable(false)
        // Only the first button is primary; a null button list leaves a dialog with just the
        // title.
        model.buttons?.forEachIndexed { i, button ->
            info.addButton(DialogInfo.DialogButtonInfo.Builder().setAction(button.action).setText(button.text).setPrimary(i == 0).build())
        }
        DialogManager.getInstance().showDialog(activity, info.build(), null)
    }
}
