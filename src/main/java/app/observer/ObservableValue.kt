/*
 * Exposes a current value, possibly null, plus adding and removing Observer listeners.
 */
package app.observer

import androidx.lifecycle.Observer

interface ObservableValue<T> {
    fun currentValue(): T?
    fun addObserver(observer: Observer<T>)
    fun removeObserver(observer: Observer<T>)
}
