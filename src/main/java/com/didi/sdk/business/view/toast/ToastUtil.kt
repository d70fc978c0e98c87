/*
 * Reads a string resource from the application context and shows it as a toast through
 * ToastService.
 */
package com.didi.sdk.business.view.toast

import androidx.annotation.StringRes
import com.didi.sdk.business.api.ApplicationHolder
import com.didi.sdk.business.api.ToastService

/** Short toasts of the app's string resources. */
object ToastUtil {

    @JvmStatic
    fun showShort(@StringRes resId: Int) {
        ToastService.getInstance().showToast(ApplicationHolder.getInstance().getAppContext().getString(resId))
    }
}
