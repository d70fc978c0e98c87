/*
 * A Callable subtype that adds no members and fits wherever Callable<T> is expected.
 */
package app.executors

import java.util.concurrent.Callable

interface CallableTask<T> : Callable<T>
