package video.cache

import java.util.Date

/** The video cache's logger calls; TaggedLogger writes them under its tag. */
interface Logger2 {
    fun logWithDate(msg: String, date: Date, path: String)
    fun info(msg: String)
    fun debug(msg: String)
    fun error(msg: String)
    fun warn(msg: String)
    fun warnWithArg(msg: String, add: String)
    fun warnWithException(msg: String, e: Exception)
    fun errorWithException(msg: String, e: Exception)
    fun errorWithThrowable(msg: String, e: Throwable)
}
