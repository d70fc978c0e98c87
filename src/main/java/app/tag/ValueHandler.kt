package app.tag

/** Handles the values of one type that a [Tag] names. */
interface ValueHandler<T>
