/*
 * Declares no members; implementers also count as DispatchTarget, ClickEventSink and EventSource.
 */
package app.shared.marker

interface DispatchSink : DispatchTarget
