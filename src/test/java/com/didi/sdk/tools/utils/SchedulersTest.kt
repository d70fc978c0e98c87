/*
 * Exercises three scheduling helpers: the function extensions that post a lambda to the main
 * looper, TaskExecutor's main and IO executors, and RequestDispatcher's single replaceable
 * handler. Main-thread work runs only when the test idles Robolectric's main looper, while the IO
 * executor runs on a real thread that the test waits for with a latch.
 */
package com.didi.sdk.tools.utils

import android.os.Looper
import app.dispatch.RequestDispatcher
import didihttp.twentysixuitgu_2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import util.TaskExecutor
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** Main-thread posts by function, the task executor's threads, and the request dispatcher. */
@RunWith(RobolectricTestRunner::class)
class SchedulersTest {

    @Test
    fun functionPostsAreRemovedAndRepostedOnce() {
        var runs = 0
        val job: () -> Unit = { runs++ }
        job.postFunctionDelayed(100)
        // Removing by the same lambda instance cancels the earlier post, so idling 200 ms, past
        // its 100 ms delay, runs nothing.
        job.removeFunctionCallbacks()
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)
        assertEquals(0, runs)
        job.repostFunctionDelayed(100)
        // Two reposts of the same function within the delay are expected to leave one pending run,
        // so the count ends at 1 rather than 2.
        job.repostFunctionDelayed(100)
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)
        assertEquals(1, runs)
    }

    @Test
    fun taskExecutorRunsOnMainAndDiskThreads() {
        var onMain = false
        TaskExecutor.getMainThreadExecutor().execute { onMain = TaskExecutor.getInstance().isMainThread }
        // The main executor's task waits in the main looper until this idle runs it.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(onMain)
        val done = CountDownLatch(1)
        var ioThread: Thread? = null
        TaskExecutor.getIOThreadExecutor().execute { ioThread = Thread.currentThread(); done.countDown() }
        // The latch waits up to 5 s because the IO task runs on another thread, which idling the
        // looper does not drive.
        assertTrue(done.await(5, TimeUnit.SECONDS))
        assertNotSame(Looper.getMainLooper().thread, ioThread)
    }

    @Test
    fun dispatcherAnswersThroughItsHandlerOnly() {
        val dispatcher = RequestDispatcher.getInstance()
        val response = twentysixuitgu_2()
        dispatcher.setHandler { _, _ -> response }
        // dispatch returns whatever the installed handler gives, here the very same response
        // object.
        assertSame(response, dispatcher.dispatch(null, null))
        dispatcher.setHandler(null)
        // With the handler cleared, dispatch answers null instead of the last response.
        assertNull(dispatcher.dispatch(null, null))
    }
}
