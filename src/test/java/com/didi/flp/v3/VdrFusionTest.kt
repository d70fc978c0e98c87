/*
 * Exercises the VDR location plugin returned by the service loader. It starts the fusion engine,
 * takes raw fixes, GNSS measurements and sensor readings through LocationDataCenter, and hands
 * fused fixes back to a listener. Work runs on the ESKF worker thread, so each test drains that
 * thread before checking results. Fixes the engine reports are filtered for NaN and out-of-range
 * coordinates, and their VDR extra info drives the tunnel and confidence callbacks. The last test
 * covers the TCN table, sensor names, the model path and the provider instance.
 */
package com.didi.flp.v3

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.GnssClock
import android.location.GnssMeasurementsEvent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import app.vdr.ModelFiles
import app.vdr.SensorUtil
import app.vdr.TcnConfigs
import app.vdr.VdrLocationProvider
import com.didi.aoe.didivdr.AoeSDK
import com.didi.flp.v3.jni.JniUtils
import com.didi.flp.v3.jni.NativeUtils
import com.didichuxing.apollo.sdk.Apollo
import com.didichuxing.bigdata.dp.locsdk.common.DLocation
import com.didichuxing.bigdata.dp.locsdk.common.DLocationExtraGNSSCalInfo
import com.didichuxing.bigdata.dp.locsdk.common.DLocationExtraVDRInfo
import com.didichuxing.bigdata.dp.locsdk.common.DLocationListener
import com.didichuxing.bigdata.dp.locsdk.common.DLocationPlugin
import geo.CoordTransform
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import spi.ServiceLoader
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** The VDR plugin as the service loader finds it, around the fusion engine stand-in. */
@RunWith(RobolectricTestRunner::class)
class VdrFusionTest {
    /**
     * The first DLocationPlugin the loader finds is cast to VDRLocationPlugin, so any other first
     * implementation fails here with a ClassCastException.
     */
    private val plugin = ServiceLoader.load(DLocationPlugin::class.java).first() as VDRLocationPlugin
    private val fixes = CopyOnWriteArrayList<DLocation>()
    private val listener = object : DLocationListener {
        override fun onLocationChanged(location: DLocation) {
            fixes.add(location)
        }
    }

    /** Waits until the ESKF worker has run what was posted before. */
    private fun drain() {
        val latch = CountDownLatch(1)
        // The wait is capped at 5 seconds and asserted, so a stuck worker fails the test instead
        // of hanging it.
        eskfWorkThreadDispatcher.post { latch.countDown() }
        assertTrue(latch.await(5, TimeUnit.SECONDS))
    }

    /**
     * Builds a fix as the engine would report it, with the slope and low-confidence flags in a VDR
     * extra stored under that extra class's name, and pushes it through
     * NativeUtils.onFuseLocChanged.
     */
    private fun engineHands(lat: Double, lng: Double, slope: Int = 0, lowConfidence: Int = 0, acc: Float = 5f) =
        DLocation(lat, lng, acc).apply {
            dLocationExtraMap[DLocationExtraVDRInfo::class.java.name] = DLocationExtraVDRInfo(slope, lowConfidence)
        }.also { NativeUtils.onFuseLocChanged(it) }

    @Before
    fun setUp() {
        plugin.setLocationListener(listener)
        plugin.start()
        // Draining here lets the work of start finish on the worker before a test begins.
        drain()
    }

    @After
    fun tearDown() {
        plugin.removeLocationListener(listener)
        plugin.stop()
        drain()
    }

    @Test
    fun gpsFixFedToTheDataCenterComesBackFusedInMapCoordinates() {
        assertTrue(JniUtils.isRunning())
        LocationDataCenter.onLocation(Location("gps").apply { latitude = 31.2; longitude = 121.5; accuracy = 4f })
        drain()

        // CoordTransform takes longitude first and returns longitude at index 0 and latitude at
        // index 1.
        val gcj = CoordTransform.transform(121.5, 31.2, 0.0)
        val fused = fixes.single()
        assertEquals(gcj[1], fused.latitude, 1e-9)
        assertEquals(gcj[0], fused.longitude, 1e-9)
        // The fused latitude must differ from the raw one, so a fix passed through unconverted
        // would fail.
        assertTrue(Math.abs(fused.latitude - 31.2) > 1e-4)

        // After stop, a new fix must not reach the listener, so the count stays at 1.
        plugin.stop()
        LocationDataCenter.onLocation(Location("gps").apply { latitude = 31.3; longitude = 121.5 })
        drain()
        assertEquals(1, fixes.size)
    }

    @Test
    fun nanAndOutOfRangeFixesAreDroppedAndTheBoundsKept() {
        // Of these seven fixes, the ones with NaN latitude, NaN accuracy, 0,0, latitude 90.5 and
        // longitude -180.1 are dropped. The fixes at 90,180 and -90,0 sit on the bounds and are
        // kept.
        engineHands(Double.NaN, 121.0)
        engineHands(31.0, 121.0, acc = Float.NaN)
        engineHands(0.0, 0.0)
        engineHands(90.5, 121.0)
        engineHands(31.0, -180.1)
        engineHands(90.0, 180.0)
        engineHands(-90.0, 0.0)
        assertEquals(listOf(90.0, -90.0), fixes.map { it.latitude })
    }

    @Test
    fun engineStatusMapsToTunnelAndConfidenceCallbacks() {
        val slopes = mutableListOf<VDRLocationPlugin.SlopeStatusEnum>()
        val confidence = mutableListOf<VDRLocationPlugin.LowConfidenceStatusEnum>()
        val slopeCb = object : VDRLocationPlugin.SlopeStatusCallback {
            override fun onSlopeStatusChanged(slopeStatus: VDRLocationPlugin.SlopeStatusEnum) {
                slopes.add(slopeStatus)
            }
        }
        val confidenceCb = object : VDRLocationPlugin.LowConfidenceStatusCallback {
            override fun onLowConfidenceStatusChanged(lowConfidenceStatusEnum: VDRLocationPlugin.LowConfidenceStatusEnum) {
                confidence.add(lowConfidenceStatusEnum)
            }
        }
        plugin.setSlopeStatusCallBack(slopeCb)
        plugin.setLowConfidenceStatusCallBack(confidenceCb)
        // The callbacks are removed in finally, so a failure here leaves none registered for later
        // tests.
        try {
            // Slope 1 then 0 gives TUNNEL_IN then TUNNEL_OUT, and low confidence 1 then 0 gives
            // LOW then HIGH. The value 2 calls neither callback, yet all three fixes are still
            // delivered.
            engineHands(31.0, 121.0, slope = 1, lowConfidence = 1)
            engineHands(31.0, 121.0, slope = 0, lowConfidence = 0)
            engineHands(31.0, 121.0, slope = 2, lowConfidence = 2)
        } finally {
            plugin.removeSlopeStatusCallBack(slopeCb)
            plugin.removeLowConfidenceStatusCallBack(confidenceCb)
        }
        assertEquals(listOf(VDRLocationPlugin.SlopeStatusEnum.TUNNEL_IN, VDRLocationPlugin.SlopeStatusEnum.TUNNEL_OUT), slopes)
        assertEquals(listOf(VDRLocationPlugin.LowConfidenceStatusEnum.LOW, VDRLocationPlugin.LowConfidenceStatusEnum.HIGH), confidence)
        assertEquals(3, fixes.size)
    }

    @Test
    fun gnssMeasurementsReachTheEngineAndComeBackAsCalibration() {
        val results = CopyOnWriteArrayList<DLocationExtraGNSSCalInfo>()
        val cb = object : VDRLocationPlugin.GnssCalResultCallback {
            override fun onGnssCalResultChanged(dLocationExtraGNSSCalInfo: DLocationExtraGNSSCalInfo) {
                results.add(dLocationExtraGNSSCalInfo)
            }
        }
        plugin.setGnssCalResultCallBack(cb)
        // Measurements are turned on through the flp_vdr_params toggle before the listener is
        // added.
        Apollo.setToggle("flp_vdr_params", true, mapOf("enable_gnss_measurements" to 1))
        LocationDataCenter.addGnssMeasurementsListener()
        try {
            val lm = RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE) as LocationManager
            val event = GnssMeasurementsEvent.Builder().setClock(GnssClock()).build()
            shadowOf(lm).simulateGnssMeasurementsEvent(event)
            // Idling the main looper delivers the simulated event. The next GPS fix then carries
            // it to the engine, whose calibration result holds the event's text.
            shadowOf(Looper.getMainLooper()).idle()
            LocationDataCenter.onLocation(Location("gps").apply { latitude = 31.2; longitude = 121.5 })
            drain()
            assertEquals(event.toString(), results.single().measurements)
        } finally {
            LocationDataCenter.removeGnssMeasurementsListener()
            Apollo.clearToggle("flp_vdr_params")
            plugin.removeGnssCalResultCallBack(cb)
        }
    }

    @Test
    fun sensorReadingsReachTheEngineOnItsWorkerThread() {
        val sm = RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE) as SensorManager
        val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
        shadowOf(sm).addSensor(accelerometer)
        LocationDataCenter.registerVDRListener()
        try {
            shadowOf(sm).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
                .setValues(floatArrayOf(0.1f, 0.2f, 9.8f)).setTimestamp(7L).build())
            drain()
            assertArrayEquals(floatArrayOf(0.1f, 0.2f, 9.8f), JniUtils.acceleration, 0f)
        } finally {
            // Unregistering sits in finally and must report true, which confirms the listener
            // added above was removed.
            assertTrue(LocationDataCenter.unregisterVDRListener())
        }
    }

    @Test
    fun vdrSupportReadsTheTcnTableSensorsAndModelDirAndMakesOneProvider() {
        // The string 999;502;501 maps to TENTH_MODEL, while 7;8 and null both give the default
        // entry as the same object.
        assertEquals(AoeSDK.Version.TENTH_MODEL, TcnConfigs.parse("999;502;501").aoeVersion)
        assertSame(TcnConfigs.configMap[TcnConfigs.DEFAULT_KEY], TcnConfigs.parse("7;8"))
        assertSame(TcnConfigs.getDefault(), TcnConfigs.parse(null))

        val app = RuntimeEnvironment.getApplication()
        val sm = app.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        shadowOf(sm).addSensor(ShadowSensor.newInstance(Sensor.TYPE_GYROSCOPE))
        assertTrue(SensorUtil.getSensorNames(app).containsKey(Sensor.TYPE_GYROSCOPE))
        assertTrue(File(ModelFiles.getTrainModelPath()).parentFile!!.isDirectory)
        // Two calls with different boolean flags still return one provider instance.
        assertSame(VdrLocationProvider.getInstance(app, null, true), VdrLocationProvider.getInstance(app, null, false))
    }
}
