/*
 * Maps an order's dispatch type to the ordered list of grab-dialog steps. Both lists begin with
 * the intercept-status check; the mutual-selection list then has passenger-agreement steps, the
 * normal list a PK step.
 */
package app.orderselector

import com.didi.sdk.business.core.orderselector.constants.GrabDialogRes

class GrabResLists {
    companion object {
        private val GRAB_NUTUAL_SELECTION_ORDER = arrayListOf(
            GrabDialogRes.CHECK_INTERCEPT_STATUS,
            GrabDialogRes.GRAB_NUTUAL_SELECTION,
            GrabDialogRes.ASK_IF_PSG_AGREE,
            GrabDialogRes.QUERY_IF_PSG_AGREE)

        private val GRAB_NORMAL_ORDER = arrayListOf(
            GrabDialogRes.CHECK_INTERCEPT_STATUS,
            GrabDialogRes.GRAB_NORMAL,
            GrabDialogRes.PK)

        // Dispatch type 1 uses the mutual-selection flow, every other type the normal grab flow
        fun getResListByType(orderDispatchType: Int): ArrayList<GrabDialogRes> {
            // The shared companion list itself is returned, not a copy, so a caller that edits it
            // changes every later result; for example, type 2 gives the three-step normal list.
            return if (orderDispatchType == 1) {
                GRAB_NUTUAL_SELECTION_ORDER
            } else {
                GRAB_NORMAL_ORDER
            }
        }
    }
}
