/*
 * Turns a click on an intercept dialog button into a broadcast for the trip-end page.
 */
package com.didi.sdk.business.core.carstatus

import android.content.Intent
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.foundation.tools.BroadcastUtil

class InterceptViewListener : DialogServiceProvider.ButtonClickListener {

    override fun onButtonClick(buttonType: Int, schemeType: Int, key: String?) {

        // schemeType 4 is checked first and sends the finish broadcast whatever the buttonType, so
        // the countdown-resume branch runs only for other scheme types.
        if (schemeType == 4) {
            BroadcastUtil.sendBroadcast(Intent("action_finish_trip_end_page"))
        } else if (buttonType == 2) {
            // 触发倒计时恢复
            BroadcastUtil.sendBroadcast(Intent("action_finish_trip_end_page_resume_countdown"))
        }
    }
}
