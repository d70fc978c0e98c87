/*
 * Keeps one process-wide registry of named thread dispatchers guarded by a read-write lock.
 * Callers usually go through getOrCreateDispatcher, which reuses a matching registered dispatcher
 * or creates a new DLocationThreadDispatcher under that name. stopAll stops every registered
 * dispatcher and empties the map.
 */
package com.didichuxing.bigdata.dp.locsdk.common.utils

import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.withLock

object DLocationThreadDispatcherManager {
    /**
     * Public because the public inline getOrCreateDispatcher is copied into callers and may only
     * use public members.
     */
    val lock = ReentrantReadWriteLock()
    private val dispatchers = mutableMapOf<String, IThreadDispatcher>()

    inline fun <reified T : IThreadDispatcher> getOrCreateDispatcher(name: String): T {
        // Holding the write lock makes lookup and creation atomic; the nested locks inside
        // getDispatcher and createDispatcher succeed because both are reentrant for the holder.
        lock.writeLock().withLock {
            // An existing dispatcher of another type is replaced by a new one
            var t = getDispatcher(name) as? T
            if (t == null) {
                t = createDispatcher(name) as T
            }
            return t
        }
    }

    fun stopAll() {
        lock.writeLock().withLock {
            dispatchers.forEach {
                it.value.stop()
            }
            // Once the map is cleared, the next request for a name creates a new dispatcher.
            dispatchers.clear()
        }
    }


    fun getDispatcher(name: String): IThreadDispatcher? {
        lock.readLock().withLock {
            return dispatchers[name]
        }

    }

    fun createDispatcher(name: String): IThreadDispatcher {
        lock.writeLock().withLock {
            return DLocationThreadDispatcher(name).apply {
                dispatchers[name] = this
            }
        }
    }
}
