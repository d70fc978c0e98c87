package style

import com.didi.sdk.business.api.BusinessContext

/** Whether the app shows in KF style: the signed-in account is of type 1 (KF); any other, or none, is HH. */
object KfStyleChecker {

    @JvmStatic
    fun isKfStyle(): Boolean = BusinessContext.getInstance().account?.type == 1
}
