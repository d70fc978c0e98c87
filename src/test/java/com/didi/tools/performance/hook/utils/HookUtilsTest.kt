/*
 * Checks the three perf-hook switches that come from remote-config toggles. A closed or missing
 * toggle turns a hook off. Two hooks honour a comma-separated black_models deny-list of package
 * names, and the IO thread count hook honours a white_models allow-list. Entries are matched
 * against the whole package name after spaces are trimmed.
 */
package com.didi.tools.performance.hook.utils

import com.didichuxing.apollo.sdk.Apollo
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The perf hooks' remote toggles with their package deny-lists and allow-list. */
@RunWith(RobolectricTestRunner::class)
class HookUtilsTest {
    private val pkg = RuntimeEnvironment.getApplication().packageName
    /**
     * Toggle names in the order used as keys[0], keys[1] and keys[2]. All three are cleared after
     * each test.
     */
    private val keys = listOf("thread_suspend_abort_hook", "hook_io_thread_count", "hook_io_thread_count_check")

    @After
    fun clearToggles() = keys.forEach(Apollo::clearToggle)

    @Test
    fun closedTogglesTurnEveryHookOff() {
        assertFalse(HookUtils.isThreadSuspendAbortHookEnabled())
        assertFalse(HookUtils.isHookIoThreadCountEnabled())
        assertFalse(HookUtils.isHookIoThreadCountCheckEnabled())
        // A closed toggle keeps the hook off even when its allow-list names this package.
        keys.forEach { Apollo.setToggle(it, false, mapOf("white_models" to pkg)) }
        assertFalse(HookUtils.isHookIoThreadCountEnabled())
    }

    @Test
    fun denyListsSkipOnlyTheListedPackages() {
        // Spaces around the entries and a trailing comma still match this package, so the hook is
        // off.
        Apollo.setToggle(keys[0], true, mapOf("black_models" to " other.app , $pkg ,"))
        assertFalse(HookUtils.isThreadSuspendAbortHookEnabled())
        // A longer name that only starts with the package name does not match, so the hook stays
        // on.
        Apollo.setToggle(keys[0], true, mapOf("black_models" to "other.app,$pkg.extra"))
        assertTrue(HookUtils.isThreadSuspendAbortHookEnabled())
        // An open toggle with no params has no deny-list, so the check hook is on.
        Apollo.setToggle(keys[2], true, null)
        assertTrue(HookUtils.isHookIoThreadCountCheckEnabled())
        Apollo.setToggle(keys[2], true, mapOf("black_models" to pkg))
        assertFalse(HookUtils.isHookIoThreadCountCheckEnabled())
    }

    @Test
    fun allowListEnablesOnlyTheListedPackages() {
        Apollo.setToggle(keys[1], true, mapOf("white_models" to "other.app, $pkg"))
        assertTrue(HookUtils.isHookIoThreadCountEnabled())
        // Blank entries and the package name with one extra character match nothing, so the hook
        // is off.
        Apollo.setToggle(keys[1], true, mapOf("white_models" to "other.app, , ${pkg}x"))
        assertFalse(HookUtils.isHookIoThreadCountEnabled())
        // An empty allow-list is expected to allow every package.
        Apollo.setToggle(keys[1], true, mapOf("white_models" to ""))
        assertTrue(HookUtils.isHookIoThreadCountEnabled())
    }
}
