/*
 * Push handler contract: a handler lists its message types and receives typed messages, which may
 * throw.
 */
package app.push.dispatch

import message.DmcMessage
import markers.MarkerAnnotation

@MarkerAnnotation
interface MessageHandler<T> {
    fun getTargetMsgTypes(): IntArray

    @Throws(Throwable::class)
    fun onReceived(dmcMsg: DmcMessage<T?>)
}

val MessageHandler<*>.targetMsgTypes: IntArray get() = getTargetMsgTypes()
