/*
 * Push message contract with an integer type and a nullable text callback that may throw.
 */
package app.push.dispatch

import markers.MarkerAnnotation

@MarkerAnnotation
interface PushMessage {
    fun getMsgType(): Int

    @Throws(Throwable::class)
    fun onMessageText(msg: String?)
}

val PushMessage.msgType: Int get() = getMsgType()
