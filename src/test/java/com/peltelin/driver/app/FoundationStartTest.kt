/*
 * Checks the state that the app's start leaves in the foundation singletons: the held application,
 * the business config's id and app info, the committed SDK client options, the tracking init flag
 * and the executor sizes saved in preferences. A second test sends events through both tracking
 * entry points and reads each one back as a single log line that holds its name, a space and its
 * parameters.
 */
package com.peltelin.driver.app

import app.executor.config.ExecutorConfig
import app.feature.OmegaTracker
import app.router.RouterFacade
import com.didi.sdk.business.api.ApplicationHolder
import com.didi.sdk.business.api.BusinessApiProvider
import com.didi.sdk.business.api.Tracker2
import com.didichuxing.omega.sdk.common.OmegaConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import sdkconfig.SdkClient

/** The foundation's init helpers, as HHDriverApplication runs them. */
@RunWith(RobolectricTestRunner::class)
class FoundationStartTest {

    @Test
    fun startRunsTheInitHelpers() {
        // Robolectric has already created the manifest's application, so the holders below point
        // at it with no setup in this test.
        val app = RuntimeEnvironment.getApplication()
        assertSame(app, ApplicationHolder.getInstance().appContext)
        assertSame(app, RouterFacade.getApplication())
        val config = BusinessApiProvider.getInstance().config
        assertEquals("101-2-001", config.formattedId)
        assertEquals("com.peltelin.driver/1.0(1)", config.appInfo)
        // ConfigInitializer's options are committed, with the host from the setting.
        assertTrue(SdkClient.config.sslEnabled)
        assertEquals("::1", SdkClient.config.host)
        assertTrue(OmegaConfig.IS_INIT)
        // The executor settings of the app's toggle file were saved for the executors.
        assertEquals(64, ExecutorConfig.loadConfigFromPrefs(app).ioMaxSize)
    }

    @Test
    fun eventsReachOmegaWithTheCommonParams() {
        Tracker2.getInstance().trackEvent("hh_home_msg_ck", null, mapOf("item" to 3))
        OmegaTracker.trackEvent("map_poi_ck", mapOf("poi" to "a"))
        val lines = ShadowLog.getLogsForTag("Omega").map { it.msg }
        // single fails if the event was logged zero times or more than once; the trailing space
        // keeps out names that only share the prefix.
        val tracked = lines.single { it.startsWith("hh_home_msg_ck ") }
        // The caller passes only item=3, so source_type and company_id must be added on the way to
        // the log.
        assertTrue(tracked, tracked.contains("source_type=2") && tracked.contains("company_id=1") && tracked.contains("item=3"))
        assertTrue(lines.contains("map_poi_ck {poi=a}"))
    }
}
