package kp

/** Hears each speech task of the TTS engine by its id: start, audio progress and how it ended. */
interface TaskLifecycleCallback {

    fun onStart(id: Int)

    fun onProgress(id: Int, bytes: ByteArray, len: Int)

    fun onFinish(id: Int)

    fun onCancel(id: Int)

    fun onError(id: Int)
}
