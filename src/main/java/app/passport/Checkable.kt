/*
 * Defines a single-method interface whose implementers answer a boolean validity check.
 */
package app.passport

interface Checkable {
    fun isValid(): Boolean
}
