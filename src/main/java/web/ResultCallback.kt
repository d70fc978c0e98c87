package web

/**
 * Callback receiving a single value.
 */
interface ResultCallback<T> : Holder {

    /**
     * Receives a value of T, which may be null when T is nullable.
     */
    fun onReceiveValue(value: T)

}
