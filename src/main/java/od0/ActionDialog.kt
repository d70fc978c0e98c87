/*
 * Shows an AlertDialog list of two items whose texts are string resources set through Builder.
 * Tapping the first item calls onModify, and any other calls onDelete, each passing this dialog.
 */
package od0

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment

/** An action sheet of two choices, modify (first) and delete (second). */
class ActionDialog : DialogFragment() {

    interface Listener {
        fun onModify(dialog: DialogFragment)
        fun onDelete(dialog: DialogFragment)
    }

    private var firstText = 0
    private var secondText = 0
    private var listener: Listener? = null

    /**
     * Builder writes straight into the one dialog it made, so each build call returns that same
     * instance.
     */
    class Builder {
        private val dialog = ActionDialog()

        fun setFirstText(textRes: Int) = apply { dialog.firstText = textRes }

        fun setSecondText(textRes: Int) = apply { dialog.secondText = textRes }

        fun setListener(listener: Listener) = apply { dialog.listener = listener }

        fun build(): ActionDialog = dialog
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setItems(arrayOf(getString(firstText), getString(secondText))) { _, which ->
                if (which == 0) listener?.onModify(this) else listener?.onDelete(this)
            }.create()
}
