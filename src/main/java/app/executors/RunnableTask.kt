/*
 * A Runnable subtype that adds no members and fits wherever a Runnable is expected.
 */
package app.executors

interface RunnableTask : Runnable
