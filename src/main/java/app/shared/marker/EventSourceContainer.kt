/*
 * Container and nested interface are separate member-less EventSource subtypes; neither implies
 * the other.
 */
package app.shared.marker

interface EventSourceContainer : EventSource {
    interface NestedEventSource : EventSource
}
