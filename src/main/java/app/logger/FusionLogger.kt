package app.logger

/** Where FusionLog's lines go, set by the host through FusionLog.setLogger. */
fun interface FusionLogger {
    fun log(msg: String)
}
