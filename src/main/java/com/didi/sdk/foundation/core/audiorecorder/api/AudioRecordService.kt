/*
 * Runs one recording at a time and ships its audio. init stores the config, attaches the
 * dispatcher to the app's managers and builds the permission checker. startRecord feeds a fresh
 * PcmRecorder into a SegmentWriter, and each time the writer closes a file, uploadPending sends
 * the waiting files while done deletes the ones that uploaded. Until init, config and checker are
 * null, so starting does nothing and permission checks answer denied. State-changing calls are
 * synchronized on the singleton.
 */
package com.didi.sdk.foundation.core.audiorecorder.api

import androidx.fragment.app.FragmentActivity
import com.didi.sdk.audiorecorder.helper.recorder.modules.PcmRecorder
import com.didi.sdk.foundation.core.audiorecorder.AudioRecordBizHolder
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizOnlineStateManagerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizOrderServingManagerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizPassportManagerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizViewServiceDelegate
import com.didi.sdk.foundation.core.audiorecorder.mic_permission.MicPermissionChecker
import com.didi.sdk.tools.utils.Schedulers
import recorder.Recorder
import recorder.RecorderFactory
import vf.RecorderConfig
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

/**
 * The trip recorder: records the microphone into files of the config's segment length in the app's
 * audio folder, uploads each finished file (kept until its upload succeeds, dropped past the days
 * the config keeps them), and watches the mic permission through MicPermissionChecker.
 */
class AudioRecordService private constructor() {

    companion object {
        /** Error code of a recording the device would not start. */
        const val ERROR_START_RECORD = 15

        /**
         * 32000 bytes of PCM make one second. This turns the config's segment length in seconds
         * into bytes, and the running byte count back into whole seconds.
         */
        private const val BYTES_PER_SECOND = 16000 * 2

        @JvmField
        val instance = AudioRecordService()

        @JvmStatic
        fun getInstance() = instance
    }

    /**
     * Null until init; startRecord and uploadPending return at once while it is null, and release
     * leaves it set.
     */
    private var config: AudioRecordConfig? = null

    /**
     * Null before init and after release; release uses it to tell whether there is anything to
     * undo.
     */
    private var checker: MicPermissionChecker? = null

    /**
     * Kept only after start succeeded and cleared by stopRecord, so a non-null value means this
     * recording was started here.
     */
    private var recorder: PcmRecorder? = null

    private var segments: SegmentWriter? = null

    /**
     * Paths with an upload in flight. done removes a path whatever the result, so a file whose
     * upload failed is tried again on a later pass.
     */
    private val uploading = ConcurrentHashMap.newKeySet<String>()

    val isRecording: Boolean
        get() = recorder?.isRecording == true

    /** The app holds the mic permission (false before init). */
    val isMicOn: Boolean
        get() = checker?.hasMicPermission() == true

    @Synchronized
    fun init(config: AudioRecordConfig, serviceConfig: AudioRecordServiceConfig) {
        // A second init first stops any recording and detaches. This must come before the holder
        // takes the new config, because release detaches from whatever managers the holder hands
        // out at that moment.
        release()
        this.config = config
        AudioRecordBizHolder.init(serviceConfig)
        val managers = serviceConfig.getBizManagers()
        AudioRecordBizHolder.getListenerManager().attach(managers, true)
        checker = MicPermissionChecker(
            { serviceConfig.getFragmentActivity() },
            BizPassportManagerDelegate { managers.getPassportManager() },
            BizOnlineStateManagerDelegate { managers.getOnlineStateManager() },
            BizOrderServingManagerDelegate { managers.getOrderServingManager() },
            BizViewServiceDelegate { managers.getViewService() }
        )
        AudioRecordBizHolder.getLogger().log("AudioRecordService inited: $config")
    }

    /** Stops recording and lets go of the app's managers (the process ends). */
    @Synchronized
    fun release() {
        if (checker == null) return
        stopRecord()
        AudioRecordBizHolder.getListenerManager().attach(AudioRecordBizHolder.getBizManagers(), false)
        checker = null
    }

    fun checkMicPermission(@MicPermissionCheckScene scene: Int, curPage: FragmentActivity?, callback: MicPermissionCheckCallback?) {
        // With no checker (before init or after release), the callback, if there is one, is told
        // the permission is denied.
        checker?.checkMicPermission(scene, curPage, callback) ?: callback?.onPermissionDenied()
    }

    fun requestMicPermission(@MicPermissionCheckScene scene: Int, curPage: FragmentActivity?, callback: MicPermissionCheckCallback?) {
        checker?.requestMicPermission(scene, curPage, callback) ?: callback?.onPermissionDenied()
    }

    internal fun dismissTipsDialog() {
        checker?.dismissTipsDialog()
    }

    /** Starts recording for source; a device that refuses is reported to the error listeners. */
    @Synchronized
    fun startRecord(source: String) {
        val cfg = config ?: return
        if (isRecording) return
        val pcmRecorder = RecorderFactory().createRecorder(RecorderConfig())
        // Example: audioSegmentLen 60 gives 60 × 32000 = 1,920,000 bytes per file. A length of 0
        // gives 0, which the writer takes as never splitting.
        val writer = SegmentWriter(source, cfg.audioSegmentLen.toLong() * BYTES_PER_SECOND)
        pcmRecorder.addListener(writer)
        pcmRecorder.start()
        // On failure recorder and segments are left as they were, so isRecording stays false and
        // stopRecord has nothing to stop. Only the error listeners hear of it; no start or stop
        // event is sent.
        if (!pcmRecorder.isRecording) {
            AudioRecordBizHolder.getLogger().error("AudioRecordService -> the device refused to record ($source)")
            AudioRecordBizHolder.getListenerManager().notifyRecordError(ERROR_START_RECORD)
            return
        }
        recorder = pcmRecorder
        segments = writer
        AudioRecordBizHolder.getListenerManager().notifyRecordStart()
    }

    @Synchronized
    fun stopRecord() {
        val pcmRecorder = recorder ?: return
        // Cleared first, so a second stopRecord returns at the check above and each recording
        // sends one stop event.
        recorder = null
        pcmRecorder.stop()
        // Closing the writer ends the last file and runs uploadPending, so stopping is what starts
        // the upload of the final segment.
        segments?.close()
        segments = null
        AudioRecordBizHolder.getListenerManager().notifyRecordStop()
    }

    fun addAudioRecordStateListener(listener: AudioRecordStateListener) =
        AudioRecordBizHolder.getListenerManager().addAudioRecordStateListener(listener)

    fun addAudioRecordErrorListener(listener: AudioRecordErrorListener) =
        AudioRecordBizHolder.getListenerManager().addAudioRecordErrorListener(listener)

    fun addAudioRecordDurationListener(listener: AudioRecordDurationListener) =
        AudioRecordBizHolder.getListenerManager().addAudioRecordDurationListener(listener)

    fun addAudioUploadListener(listener: AudioRecordUploadListener) =
        AudioRecordBizHolder.getListenerManager().addAudioUploadListener(listener)

    fun addMicPermissionListener(listener: MicPermissionCheckCallback) =
        AudioRecordBizHolder.getListenerManager().addMicPermissionListener(listener)

    /** Uploads each file of the audio folder (all finished: none is open), one upload at a time each; drops the expired ones. */
    private fun uploadPending() {
        val cfg = config ?: return
        val managers = AudioRecordBizHolder.getBizManagers()
        // Example: audioExpiredDay 3 puts the cutoff 259,200,000 ms before now. A file last
        // modified earlier than that is deleted without being uploaded.
        val expiredBefore = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(cfg.audioExpiredDay.toLong())
        managers.getAudioDir().listFiles()?.forEach { file ->
            if (file.lastModified() < expiredBefore) {
                file.delete()
            } else if (uploading.add(file.path)) {
                // Only errno 0 counts as success. Any other errno is treated like onError, and the
                // file stays for a later pass.
                managers.getAudioUploader().upload(file, object : AudioRecordServiceConfig.AudioRecordBizManagers.BizAudioUploader.UploadCallback {
                    override fun onSuccess(response: AudioRecordServiceConfig.AudioRecordBizManagers.BizAudioUploader.UploadResponse) =
                        done(file, response.errno == 0)

                    override fun onError() = done(file, false)
                })
            }
        }
    }

    private fun done(file: File, success: Boolean) {
        // The file is deleted only after a successful upload. Listeners hear the result on
        // whatever thread the uploader called back on.
        if (success) file.delete()
        uploading.remove(file.path)
        AudioRecordBizHolder.getListenerManager().notifyUploadResult(file, success)
    }

    /** Writes the PCM into files of segmentBytes each (one file when 0), counting whole seconds. */
    private inner class SegmentWriter(private val source: String, private val segmentBytes: Long) : Recorder.Pcm16kListener {
        private var out: FileOutputStream? = null
        private var written = 0L
        private var total = 0L

        @Synchronized
        override fun onPcm16k(data: ByteArray, length: Int) {
            // A new file opens on the first chunk after creation or after each close, named by
            // source and the current time in ms, so each segment gets its own file.
            val stream = out ?: File(AudioRecordBizHolder.getBizManagers().getAudioDir(), "${source}_${System.currentTimeMillis()}.pcm")
                .let { FileOutputStream(it) }.also { out = it }
            stream.write(data, 0, length)
            written += length
            // total is never reset by close, so seconds run across every segment of a recording.
            // Example: total 31,000 and length 2,000 give 33,000 / 32,000 = 1 against 31,000 /
            // 32,000 = 0, so 1 is posted.
            val seconds = (total + length) / BYTES_PER_SECOND
            if (seconds > total / BYTES_PER_SECOND) {
                Schedulers.post { AudioRecordBizHolder.getListenerManager().notifyRecordDuration(seconds.toInt()) }
            }
            total += length
            // The check runs after the write, so a file can pass segmentBytes by up to one chunk.
            // With 0 the range is empty, and the file stays open until stopRecord.
            if (segmentBytes in 1..written) close()
        }

        /**
         * Shares the writer's lock with onPcm16k, so a close from stopRecord cannot cut into a
         * write; uploadPending runs while that lock is held.
         */
        @Synchronized
        fun close() {
            out?.close()
            out = null
            written = 0
            uploadPending()
        }
    }
}
