/*
 * Prefixes each message and forwards it to the logger installed by setLogger; anything logged
 * before that call is silently dropped.
 */
package app.logger

object FusionLog {
    private var fusionLogger: FusionLogger? = null
    /**
     * 设置logger
     *
     * @param fusionLogger 日志管理者
     */
    fun setLogger(fusionLogger: FusionLogger) {
        this.fusionLogger = fusionLogger
    }

    @JvmStatic
    fun logWithTag(tag: String = "", message: String = "") =
        write(tag, message)

    @JvmStatic
    fun log(message: String = ""): Unit = write(message = message)



    /**
     * 负责输出日志的逻辑
     * 使用外部的 [fusionLogger] 输出log，未设置时不输出
     *
     * @param tag     建议使用类名，方便调试
     * @param message 日志内容
     */
    private fun write(tag: String = "", message: String = "") {
        val stringBuilder = StringBuilder()
        // Tag "Net" and message "ok" give "[ Fusion ] Net : ok"; log() leaves the tag empty,
        // producing "[ Fusion ]  : ok".
        stringBuilder.append("[ Fusion ] ").append(tag).append(" : ").append(message)
        fusionLogger?.log(stringBuilder.toString())
        stringBuilder.clear()
    }
}
