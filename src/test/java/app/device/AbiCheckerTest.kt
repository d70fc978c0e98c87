package app.device

import android.os.Build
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

    @After
    fun clearToggle() = Apollo.clearToggle("hhdriver_device_tools_config")

    @Test
    fun sdkBoundsAreInclusiveAndAbiMustBeListedExactly() {
        assertTrue(isSdkAndAbiSupported(sdk, sdk, "armeabi-v7a"))
        assertFalse(isSdkAndAbiSupported(28, sdk - 1, "arm64-v8a"))
        assertFalse(isSdkAndAbiSupported(sdk + 1, sdk + 9, "arm64-v8a"))
        assertFalse(isSdkAndAbiSupported(28, sdk, "arm64"))
        assertFalse(isSdkAndAbiSupported(28, sdk, "x86_64"))
    }

    @Test
    fun remoteSwitchAndBlockListGateTheDevice() {
        val context = RuntimeEnvironment.getApplication()
        assertFalse(isSupportedAndNotBlocked(28, sdk, "arm64-v8a", context))
        Apollo.setToggle("hhdriver_device_tools_config", true, mapOf("blocked_abis" to "x86, armeabi-v7a"))
        assertTrue(isSupportedAndNotBlocked(28, sdk, "arm64-v8a", context))
        assertFalse(isSupportedAndNotBlocked(28, sdk - 1, "arm64-v8a", context))
        Apollo.setToggle("hhdriver_device_tools_config", true, mapOf("blocked_abis" to "x86,arm64-v8a"))
        assertFalse(isSupportedAndNotBlocked(28, sdk, "armeabi-v7a", context))
    }
}
