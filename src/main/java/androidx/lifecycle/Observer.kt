/*
 * Single-method listener interface whose onChanged receives a value of type T.
 */
package androidx.lifecycle

fun interface Observer<T> {
    fun onChanged(value: T)
}
