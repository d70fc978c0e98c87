/*
 * Declares no members; MsgEventTarget extends it, apart from the ClickEventSink branch.
 */
package app.shared.marker

interface MsgEventSource : EventSource
