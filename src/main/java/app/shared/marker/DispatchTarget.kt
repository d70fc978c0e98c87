/*
 * Declares no members; DispatchSink and DockEventSink both extend it, inheriting ClickEventSink.
 */
package app.shared.marker

interface DispatchTarget : ClickEventSink
