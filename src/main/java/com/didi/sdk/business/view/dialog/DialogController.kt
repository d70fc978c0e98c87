package com.didi.sdk.business.view.dialog

/** What a dialog's button listener may do with its dialog. */
interface DialogController {
    fun dismiss()
}
