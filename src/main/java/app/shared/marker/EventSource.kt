package app.shared.marker

/** Root of the event source and sink markers. */
interface EventSource
