/*
 * Checks the parameters ParameterHelper puts into the upgrade request and the ReflectHelper
 * lookups behind some of them. The app's start fills the parameters, and init() fills them again
 * from current inputs. getParams(flag) returns them with "immediately" set from the flag. The
 * After hook clears UpgradeConfig.extraParams and the user session, so every test starts from the
 * same inputs.
 */
package upgrade2

import android.os.Build
import com.didi.sdk.business.api.AppInfoHolder
import com.didi.sdk.business.api.UserSession
import com.didichuxing.omega.sdk.init.OmegaSDK
import com.didichuxing.upgrade.sdk.UpgradeConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The upgrade request's parameters that the app's start fills, and the reflection they rest on. */
@RunWith(RobolectricTestRunner::class)
class UpgradeParamsTest {

    /**
     * Only Level0 declares the private secret(). Level3 is three superclass steps away from it,
     * and Level4 is four.
     */
    open class Level0 { private fun secret() = "found" }
    open class Level1 : Level0()
    open class Level2 : Level1()
    open class Level3 : Level2()
    class Level4 : Level3()
    /**
     * The constructor is private, so only reflection can create one.
     */
    class Hidden private constructor(val name: String)

    @After
    fun reset() {
        UpgradeConfig.extraParams = null
        UserSession.getInstance().update(null, null)
    }

    @Test
    fun startFillsAppDeviceAndDriverParams() {
        // getParams(true) gives "1" for immediately, and getParams(false) gives "0".
        val params = ParameterHelper.getInstance().getParams(true)
        assertEquals("1", params["immediately"])
        assertEquals("android", params["os_type"])
        assertEquals(AppInfoHolder.getInstance().versionCode.toString(), params["version_code"])
        assertEquals(Build.MODEL, params["model"])
        assertEquals("2.2.48-androidx", params["sdk_version"])
        // The Omega id is read by reflection on the Omega SDK's entry class.
        assertEquals(OmegaSDK.getOmegaId(), params["oid"])
        assertEquals("2", params["biz_id"])
        assertEquals("local", params["channel"])
        assertEquals("0", ParameterHelper.getInstance().getParams(false)["immediately"])
    }

    @Test
    fun laterInitRefreshesDriverParamsAndBusinessKeysWinOverExtras() {
        UserSession.getInstance().update("42", null)
        // Updating the session alone does not change uid; only a later init() reads it again.
        assertNotEquals("42", ParameterHelper.getInstance().params["uid"])
        // biz_id is also given as an extra, but the helper's own value "2" must win. Keys it does
        // not set itself, such as city_id and extra, pass through.
        UpgradeConfig.extraParams = mapOf("city_id" to "9", "biz_id" to "7", "extra" to "1")
        ParameterHelper.getInstance().init(RuntimeEnvironment.getApplication())
        val params = ParameterHelper.getInstance().getParams(false)
        assertEquals("42", params["uid"])
        assertEquals("9", params["city_id"])
        assertEquals("1", params["extra"])
        assertEquals("2", params["biz_id"])
    }

    @Test
    fun reflectionReachesPrivateMembersUpToThreeAncestors() {
        // The lookup walks superclasses. Three ancestors up is reached, four is not, and that
        // gives null rather than an exception.
        assertEquals("found", ReflectHelper.invokeMethod(Level3(), "secret", arrayOf(), arrayOf()))
        assertNull(ReflectHelper.invokeMethod(Level4(), "secret", arrayOf(), arrayOf()))
        // A missing static method likewise gives null.
        assertNull(ReflectHelper.invokeStatic(OmegaSDK::class.java, "missing", null, null))
        // newInstance reaches Hidden's private constructor by class name; an unknown class name
        // gives null.
        val hidden = ReflectHelper.newInstance(Hidden::class.java.name, arrayOf(String::class.java), arrayOf("x"))
        assertEquals("x", (hidden as Hidden).name)
        assertNull(ReflectHelper.newInstance("no.such.Type", null, null))
    }
}
