package notice

import androidx.core.app.NotificationManagerCompat
import com.didi.sdk.business.api.ApplicationHolder

/** Whether the driver lets the app post message notices (its notifications). */
class MessageNoticeSettings private constructor() {

    val isNoticeEnabled: Boolean
        get() = NotificationManagerCompat.from(ApplicationHolder.getInstance().appContext).areNotificationsEnabled()

    companion object {
        @JvmStatic
        val instance = MessageNoticeSettings()
    }
}
