/*
 * Checks the toggle wrapper and the config center against toggles from the app's settings file and
 * toggles set at run time. It also checks the executor config's chain from toggle to shared
 * preferences to defaults. The @After hook clears the toggles each test sets, since the toggle
 * store outlives a test.
 */
package app.feature

import app.executor.config.ExecutorConfig
import com.didi.sdk.business.api.ConfigCenter
import com.didichuxing.apollo.sdk.Apollo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Remote toggles: the app's settings file, values set at run time, and the callers' defaults. */
@RunWith(RobolectricTestRunner::class)
class ApolloTogglesTest {

    @After
    fun clear() {
        listOf("t_on", "t_off", ExecutorConfig.SP_CONFIG_NAME).forEach(Apollo::clearToggle)
    }

    @Test
    fun answersFromTheSettingsFileAndRunTimeValues() {
        assertTrue(ApolloToggles.isEnabled(ExecutorConfig.SP_CONFIG_NAME))
        // The executor toggle and its keepAliveTime of 30000 come from the settings file, not from
        // this test.
        assertEquals(30000L, ApolloToggles.getParamOrDefault(ExecutorConfig.SP_CONFIG_NAME, "keepAliveTime", 1L))
        Apollo.setToggle("t_on", true, mapOf("n" to 7, "s" to "x"))
        assertTrue(ApolloToggles.isEnabled("t_on"))
        assertEquals(7, ApolloToggles.getParamOrDefault("t_on", "n", 0))
        // An int param read with a float default comes back converted, as 7.0.
        assertEquals(7.0f, ApolloToggles.getParamOrDefault("t_on", "n", 0f))
        assertEquals("x", ApolloToggles.getParams("t_on")!!.getString("s"))
        // A param of another type than the default's, or a missing one, gives the default.
        assertEquals(5, ApolloToggles.getParamOrDefault("t_on", "s", 5))
        assertEquals("d", ApolloToggles.getParamOrDefault("t_on", "missing", "d"))
    }

    @Test
    fun offOrUnknownTogglesGiveTheDefaults() {
        Apollo.setToggle("t_off", false, mapOf("n" to 7))
        assertFalse(ApolloToggles.isEnabled("t_off"))
        assertEquals(0, ApolloToggles.getParamOrDefault("t_off", "n", 0))
        assertFalse(ApolloToggles.isEnabled("unknown"))
        // An unknown toggle gives an empty params object, but a known one set with null params
        // gives null.
        assertEquals(0, ApolloToggles.getParams("unknown")!!.length())
        Apollo.setToggle("t_on", true, null)
        assertNull(ApolloToggles.getParams("t_on"))
        // The config center returns the caller's default for unknown keys and missing params.
        assertTrue(ConfigCenter.getInstance().getBoolean("unknown", true).get())
        assertFalse(ConfigCenter.getInstance().get("unknown").isEnabled)
        assertEquals("", ConfigCenter.getInstance().get("t_on").params.getString("k", ""))
    }

    @Test
    fun executorSettingsComeFromTheToggleThenPrefsThenDefaults() {
        val app = RuntimeEnvironment.getApplication()
        Apollo.setToggle(ExecutorConfig.SP_CONFIG_NAME, true, mapOf("ioMaxSize" to 32, "trace" to 2))
        ExecutorConfig.saveToPrefs(app)
        val saved = ExecutorConfig.loadConfigFromPrefs(app)
        assertEquals(32, saved.ioMaxSize)
        assertTrue(saved.trace)
        // keepAliveTime was not in the run-time params, so the saved config has 15000 rather than
        // the settings file's 30000. A trace value of 2 reads as true.
        assertEquals(15000L, saved.keepAliveTime)
        Apollo.setToggle(ExecutorConfig.SP_CONFIG_NAME, false, null)
        // Once the toggle is off, loading from it gives exactly the default config.
        assertEquals(ExecutorConfig.defaultConfig(), ExecutorConfig.loadApolloConfig())
        // A key stored with another type gives the defaults.
        app.getSharedPreferences(ExecutorConfig.SP_CONFIG_NAME, 0).edit().putString("io_max_size", "x").commit()
        assertEquals(ExecutorConfig.defaultConfig(), ExecutorConfig.loadConfigFromPrefs(app))
    }
}
