/*
 * Declares no members; implementers count as MsgEventSource and hence as EventSource.
 */
package app.shared.marker

interface MsgEventTarget : MsgEventSource
