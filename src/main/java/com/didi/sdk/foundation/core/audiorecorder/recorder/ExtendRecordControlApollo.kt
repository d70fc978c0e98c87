package com.didi.sdk.foundation.core.audiorecorder.recorder

import com.didichuxing.apollo.sdk.Apollo

/** Remote switch: recording control extends past going offline while recorded files wait for upload. */
internal object ExtendRecordControlApollo {

    const val TOGGLE = "hhdriver_extend_record_control"

    fun isEnabled(): Boolean = Apollo.getToggle(TOGGLE).allow()
}
