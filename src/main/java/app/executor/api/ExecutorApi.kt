/*
 * Declares an empty public interface available from Kotlin 1.3.
 */
package app.executor.api

@SinceKotlin("1.3")
public interface ExecutorApi
