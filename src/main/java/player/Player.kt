/*
 * Declares the contract a media player must meet: opening a URL with optional headers, transport
 * controls, seeking, speed and volume changes, and state queries. It holds no code or state, so
 * call order is left to each implementation.
 */
package player

interface Player {
    fun start()
    fun pause()
    fun stop()
    fun release()

    fun setSpeed(speed: Float)
    fun seekTo(pos: Long)

    fun getBufferPercentage(): Int
    fun getTcpSpeed(): Long
    fun getCurrentPosition(): Long
    fun getDuration(): Long

    /**
     * Both url and headers are nullable in the signature, so an implementation must handle either
     * one being absent.
     */
    fun open(url: String?, headers: Map<String, String>?)
    fun clearCache()
    fun isPaused(): Boolean
    fun isCompleted(): Boolean
    fun isPlaying(): Boolean
    fun isReady(): Boolean
    fun isLooping(): Boolean
    fun isBusy(): Boolean
    fun isBuffering(): Boolean
    fun setPosition(position: Long)
    fun getVolume(): Int
    fun setVolume(volume: Int)
    fun mute()
    fun isMuted(): Boolean
    fun isFinished(): Boolean
    fun isSeeking(): Boolean
    fun isOpened(): Boolean
    fun isLive(): Boolean
    fun adjustSpeed(speed: Float): Float
    fun getMaxVolume(): Int
    fun isStalled(): Boolean
    fun isPrepared(): Boolean
    fun restart(continueFromLastPosition: Boolean)
    fun reset()
}
