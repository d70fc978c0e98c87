package com.didi.sdk.view.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment

/** A title, a message and up to two buttons; each button's listener gets the dialog and the button. */
class CommonDialog : DialogFragment() {

    private var title: String? = null
    private var message: String? = null
    private var negative: Pair<String, (CommonDialog, View?) -> Unit>? = null
    private var positive: Pair<String, (CommonDialog, View?) -> Unit>? = null

    class Builder(private val context: Context) {
        private val dialog = CommonDialog()

        fun setTitle(title: String) = apply { dialog.title = title }

        fun setMessage(message: String) = apply { dialog.message = message }

        fun setNegativeButton(text: String, listener: (CommonDialog, View?) -> Unit) =
            apply { dialog.negative = text to listener }

        fun setPositiveButton(textRes: Int, listener: (CommonDialog, View?) -> Unit) =
            apply { dialog.positive = context.getString(textRes) to listener }

        fun setCancelable(cancelable: Boolean) = apply { dialog.isCancelable = cancelable }

        fun create(): CommonDialog = dialog
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Rebuilt by the fragment manager (a rotation or a restored process), the dialog has lost
        // its texts and listeners, so it closes.
        if (savedInstanceState != null) dismissAllowingStateLoss()
        val dialog = AlertDialog.Builder(requireContext()).setTitle(title).setMessage(message).create()
        negative?.let { (text, listener) -> dialog.setButton(DialogInterface.BUTTON_NEGATIVE, text) { _, which -> listener(this, dialog.getButton(which)) } }
        positive?.let { (text, listener) -> dialog.setButton(DialogInterface.BUTTON_POSITIVE, text) { _, which -> listener(this, dialog.getButton(which)) } }
        return dialog
    }
}
