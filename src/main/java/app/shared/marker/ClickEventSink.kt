/*
 * Declares no members; any implementer is also an EventSource, and DispatchTarget extends it.
 */
package app.shared.marker

interface ClickEventSink : EventSource
