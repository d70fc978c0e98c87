package base

/** A callback that carries data of type T. */
interface Callback<T>
