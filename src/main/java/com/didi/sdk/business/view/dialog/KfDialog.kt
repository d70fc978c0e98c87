package com.didi.sdk.business.view.dialog

import android.app.AlertDialog
import android.content.Context

/** The app's two-button dialog: its buttons tell the click listener, which dismisses it. */
class KfDialog(
    context: Context,
    title: String?,
    message: String?,
    cancelText: String?,
    confirmText: String?
) : DialogController {

    var clickListener: ClickListener? = null

    private val dialog = AlertDialog.Builder(context).setTitle(title).setMessage(message)
        .setNegativeButton(cancelText) { _, _ -> clickListener?.cancel() }
        .setPositiveButton(confirmText) { _, _ -> clickListener?.confirm() }
        .setCancelable(false)
        .create()

    fun show() = dialog.show()

    fun isShowing() = dialog.isShowing

    override fun dismiss() = dialog.dismiss()

    /** Told which of the dialog's buttons was pressed. */
    interface ClickListener {
        fun cancel()
        fun confirm()
    }
}
