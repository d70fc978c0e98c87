package com.didi.sdk.business.core.carstatus

/** The dialog that intervenes when ending off was intercepted: whether it shows. */
internal object EndOffInterveneDialog {

    @Volatile
    private var visible = false

    fun setVisible(visible: Boolean) {
        this.visible = visible
    }

    fun isVisible() = visible
}
