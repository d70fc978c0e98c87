/*
 * Shows a dialog whose title and message come from a route dialog model carried as JSON in the
 * fragment's arguments. create turns the model into JSON with Gson and stores it in the arguments
 * with the travel id. onCreateDialog parses the JSON back each time the dialog is built. The
 * single positive button has no click listener, so it only closes the dialog. onDismiss then tells
 * the listener given to setDismissListener.
 */
package routedialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.didi.sdk.business.core.sfc.R
import com.didi.sdk.business.core.sfc.pre.model.SFCRouteDialogModel
import com.google.gson.Gson

/** Shows a carpool trip's route (the server's route dialog model), closed by its one button. */
class RouteDialogFragment : DialogFragment() {

    /** Told when the dialog has gone. */
    interface OnDismissListener {
        fun onDismiss()
    }

    /**
     * This is not kept in the arguments, so a fragment the system recreates has no listener until
     * one is set again.
     */
    private var dismissListener: OnDismissListener? = null

    /**
     * This is false before the dialog is created and after it is gone, because dialog is then
     * null.
     */
    val isShowing: Boolean
        get() = dialog?.isShowing == true

    fun setDismissListener(listener: OnDismissListener) {
        dismissListener = listener
    }

    fun show(manager: FragmentManager) {
        show(manager, TAG)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A missing model argument parses to null, which leaves the title and message empty
        // instead of throwing.
        val model = Gson().fromJson(arguments?.getString(ARG_MODEL), SFCRouteDialogModel::class.java)
        return AlertDialog.Builder(requireContext())
            .setTitle(model?.title)
            .setMessage(model?.content)
            .setPositiveButton(R.string.hh_sfc_route_dialog_confirm, null)
            .create()
    }

    /**
     * The super call runs first, so the fragment has finished its own dismissal before the
     * listener hears of it.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.onDismiss()
    }

    companion object {
        private const val TAG = "RouteDialogFragment"
        private const val ARG_TRAVEL_ID = "travel_id"
        private const val ARG_MODEL = "model"

        @JvmStatic
        fun create(travelId: String, model: SFCRouteDialogModel) = RouteDialogFragment().apply {
            // Arguments survive the fragment's recreation, so onCreateDialog can rebuild the same
            // dialog from this JSON.
            arguments = bundleOf(ARG_TRAVEL_ID to travelId, ARG_MODEL to Gson().toJson(model))
        }
    }
}
