/*
 * Declares no members; sibling of DispatchSink under DispatchTarget and ClickEventSink.
 */
package app.shared.marker

interface DockEventSink : DispatchTarget
