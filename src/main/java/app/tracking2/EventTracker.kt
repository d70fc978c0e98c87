/*
 * Reports a named event with key-value attributes to an implementation.
 */
package app.tracking2

interface EventTracker {
    fun track(key: String, info: Map<String, Any>)
}
