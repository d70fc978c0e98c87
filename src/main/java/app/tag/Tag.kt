package app.tag

/**
 * Repeatable, source-only annotation that pairs a value type [T] with a handler type [P].
 */
@Target(AnnotationTarget.CLASS, AnnotationTarget.PROPERTY)
@Retention(AnnotationRetention.SOURCE)
@Repeatable
annotation class Tag<T, P : ValueHandler<in T>>
