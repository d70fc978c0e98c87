/*
 * Once the recording configuration has loaded, starts the shared audio recording service with that
 * configuration and an environment adapter. The adapter gives the service the application context,
 * a device safety check, the current activity from the application holder, and a business manager
 * holder built from the same configuration. The loaded configuration must also be an
 * AudioRecordConfig, or the cast throws.
 */
package com.peltelin.driver.init.audiorecorder

import android.app.Application
import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.ApplicationHolder
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordConfig
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordService
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig
import com.didichuxing.security.safecollector.SafeCollector

class AudioServiceInitCallback(private val app: Application) : FoundationAudioRecorder.LoadRecordConfigCallback {

    override fun onSucceed(recordConfig: FoundationAudioRecorder.BizAudioRecordConfig) {
        AudioRecordService.getInstance().init(recordConfig as AudioRecordConfig,
            object : AudioRecordServiceConfig {
                // Built once per adapter, so every getBizManagers call returns the same holder.
                private val bizRecordHolder = FoundationAudioRecorder.BizRecordHolder(recordConfig)

                override fun getContext(): Context = app

                override fun isSafeDevice() = SafeCollector.isSafe(app)

                override fun getFragmentActivity(): FragmentActivity? {
                    return ApplicationHolder.getInstance().activity
                }

                override fun getBizManagers() = bizRecordHolder
            })
    }
}
