package oe0

/** The native-library loader's logger: [level] is the lowest level it writes (android.util.Log's levels). */
abstract class BaseLogger(val level: Int) {
    abstract fun debug(tag: String, msg: String, vararg throwables: Throwable)
    abstract fun verbose(tag: String, msg: String, vararg throwables: Throwable)
    abstract fun info(tag: String, msg: String, vararg throwables: Throwable)
    abstract fun error(tag: String, msg: String, vararg throwables: Throwable)
    abstract fun warn(tag: String, msg: String, vararg throwables: Throwable)
}
