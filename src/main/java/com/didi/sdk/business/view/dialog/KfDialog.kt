package com.didi.sdk.business.view.dialog

/** The app's two-button dialog. */
class KfDialog {

    /** Told which of the dialog's buttons was pressed. */
    interface ClickListener {
        fun cancel()
        fun confirm()
    }
}
