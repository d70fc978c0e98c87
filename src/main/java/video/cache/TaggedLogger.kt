/*
 * Passes Logger2 calls to MapTrackLog under one prefixed tag, filling "{}" placeholders from the
 * given arguments before logging.
 */
package video.cache

import app.maptrack.MapTrackLog
import java.util.Date

class TaggedLogger(tag: String) : Logger2 {
    /**
     * The constructor tag gets a prefix, so a tag of "net" logs as "视频缓存-net".
     */
    private var tag:String="视频缓存-$tag"

    companion object Factory {
        @JvmStatic
        fun create(tag: String): TaggedLogger {
            return TaggedLogger(tag)
        }
    }

    override fun logWithDate(msg: String, date: Date, path: String) {
        // The first "{}" takes the date and the next "{}" takes the path. If a placeholder is
        // missing, that argument is dropped.
        MapTrackLog.w(tag,msg.replaceFirst("{}",date.toString()).replaceFirst("{}",path))
    }

    override fun info(msg: String) {
        MapTrackLog.i(tag,msg)
    }

    override fun debug(msg: String) {
        MapTrackLog.d(tag,msg)
    }

    override fun error(msg: String) {
        MapTrackLog.e(tag,msg)
    }

    override fun warn(msg: String) {
        MapTrackLog.w(tag, msg)
    }

    override fun warnWithArg(msg: String, add: String) {
        // Unlike logWithDate, this replaces every "{}" with add.
        MapTrackLog.w(tag, msg.replace("{}",add))
    }

    override fun warnWithException(msg: String, e: Exception) {
        MapTrackLog.w(tag, msg + " Exception:" + e)
    }

    override fun errorWithException(msg: String, e: Exception) {
        MapTrackLog.e(tag, msg + " Exception:" + e)
    }

    override fun errorWithThrowable(msg: String, e: Throwable) {
        MapTrackLog.e(tag, msg + " Throwable:" + e)
    }

}
