/*
 * Checks the gate that combines an inclusive SDK range with the device's ABI list, set to
 * arm64-v8a then armeabi-v7a before each test. The gate also applies a block-list read from a
 * remote toggle.
 */
package app.device

import android.os.Build
import app.config.ConfigHolder
import com.didichuxing.apollo.sdk.Apollo
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowBuild

/** Feature gates on the SDK range, the device's ABIs and the remote ABI block-list. */
@RunWith(RobolectricTestRunner::class)
class AbiCheckerTest {
    private val sdk = Build.VERSION.SDK_INT

    @Before
    fun abis() = ShadowBuild.setSupportedAbis(arrayOf("arm64-v8a", "armeabi-v7a"))

    private val context get() = RuntimeEnvironment.getApplication()

    /** The tools' config is read from its toggle when the JVMTI helper inits at start. */
    private fun openWithBlocked(abis: String) {
        Apollo.setToggle(ConfigHolder.TOGGLE, true, mapOf("blocked_abis" to abis))
        ConfigHolder.config.load(context)
    }

    @After
    fun clearToggle() {
        Apollo.clearToggle(ConfigHolder.TOGGLE)
        // Reloading after clearing puts the config back to its toggle-off state for the next test.
        ConfigHolder.config.load(context)
    }

    @Test
    fun sdkBoundsAreInclusiveAndAbiMustBeListedExactly() {
        // Bounds equal to the running SDK pass, while a max one below it or a min one above it
        // fails. The ABI must match a listed name exactly.
        assertTrue(isSdkAndAbiSupported(sdk, sdk, "armeabi-v7a"))
        assertFalse(isSdkAndAbiSupported(28, sdk - 1, "arm64-v8a"))
        assertFalse(isSdkAndAbiSupported(sdk + 1, sdk + 9, "arm64-v8a"))
        assertFalse(isSdkAndAbiSupported(28, sdk, "arm64"))
        assertFalse(isSdkAndAbiSupported(28, sdk, "x86_64"))
    }

    @Test
    fun remoteSwitchAndBlockListGateTheDevice() {
        // With no toggle set, the gate stays shut.
        assertFalse(isSupportedAndNotBlocked(28, sdk, "arm64-v8a", context))
        openWithBlocked("x86,armeabi-v7a")
        assertTrue(isSupportedAndNotBlocked(28, sdk, "arm64-v8a", context))
        assertFalse(isSupportedAndNotBlocked(28, sdk - 1, "arm64-v8a", context))
        openWithBlocked("x86,arm64-v8a")
        // The asked ABI is not blocked in either case; the result follows whether arm64-v8a, the
        // device's first ABI, is on the list.
        assertFalse(isSupportedAndNotBlocked(28, sdk, "armeabi-v7a", context))
    }
}
