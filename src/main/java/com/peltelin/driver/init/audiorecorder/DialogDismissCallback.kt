/*
 * Wraps a dialog fragment so the recording service can close it.
 */
package com.peltelin.driver.init.audiorecorder

import androidx.fragment.app.DialogFragment
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig

class DialogDismissCallback(private val dialog: DialogFragment) :
    AudioRecordServiceConfig.AudioRecordBizManagers.BizViewService.BizDialog {
    override fun dismiss() {
        // Works even after the host has saved its state, where a plain dismiss would throw.
        dialog.dismissAllowingStateLoss()
    }
}
