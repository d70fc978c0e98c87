package com.didi.sdk.foundation.core.audiorecorder.api

import com.didi.sdk.business.api.RecordServiceProvider

/** The recorder's config: the record contract's AudioRecordConfig, which parses it and gives its defaults. */
typealias AudioRecordConfig = RecordServiceProvider.AudioRecordConfig
