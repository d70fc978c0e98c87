package com.peltelin.driver.app

import android.util.Log
import app.assistant.AppContext
import app.config5.ConfigInitializer
import app.executor.config.ExecutorConfig
import app.log.FileLogger
import app.logger.FusionLog
import app.logging4.LogReporter
import app.push.dispatch.PushManager
import app.ultron.UltronInitHelper
import app.quavara.QuavaRaFactory
import app.router.RouterFacade
import app.vdr.ModelFiles
import com.didi.onehybrid.FusionEngine
import com.kf.universal.base.hybrid.PayHybridModule
import com.didi.sdk.foundation.hybrid.WebUtils
import com.didi.sdk.business.api.AppInfoHolder
import com.didi.sdk.business.api.ApplicationHolder
import com.didi.sdk.business.api.Tracker2
import com.didi.sdk.business.api.TtsService
import com.didi.sdk.business.api.UserSession
import com.didi.sdk.business.core.msg.api.config.MsgTracker
import com.didi.sdk.business.core.locationreport.api.LocationReportBusinessService
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordService
import com.didi.sdk.foundation.passport.PassportInitHelper
import com.didi.sdk.foundation.tts.engine.TtsPlayer
import com.didi.sdk.logging.LoggerFactory
import com.didi.sdk.tools.widgets.graystyle.ApplicationInitializer
import com.didi.speech.res.SpeechResManager
import com.didichuxing.upgrade.sdk.UpgradeConfig
import com.didichuxing.apollo.sdk.Apollo
import com.didiglobal.watermark.lifecycle.TopActivityLifecycleManager
import com.peltelin.driver.R
import com.peltelin.driver.app.third.log.LogInitHelper
import com.peltelin.driver.app.third.net.NetInitHelper
import com.peltelin.driver.init.audiorecorder.AudioServiceInitCallback
import com.peltelin.driver.init.audiorecorder.FoundationAudioRecorder
import com.peltelin.driver.util.MemoryDetectManager
import com.peltelin.driver.util.NotificationPermissionManager
import feedback.FeedbackCache
import com.peltelin.driver.order_serving.serving.component.serial.util.SerialErrorMonitor
import com.sdk.address.util.MapToggleConfig
import debug.jvmti.JvmtiHelper
import download.log.DownloadLog
import logconfig.LogConfig2
import mas.util.MasUtils
import protocol.WatermarkProtocol
import safety.SafetyGodInitHelper
import sdkconfig.SdkClient
import spi.ServiceLoader
import upgrade.SimpleUpgradeConfigAdapter
import upgrade2.ParameterHelper
import watermark.adapter.WatermarkAdapter

/**
 * The app's start, named in the manifest: runs the init helpers of the app's parts.
 */
class HHDriverApplication : DriverApplication() {

    val versionCode: Long
        get() = AppInfoHolder.getInstance().versionCode.toLong()

    override fun onCreate() {
        super.onCreate()
        start("HHDriverApplication") {}
        start("ApplicationHolder") {
            ApplicationHolder.getInstance().init(this)
            AppContext.setContext(this)
        }
        start("FileLogger") { FileLogger.init(this) }
        start("LogInitHelper") { LogInitHelper.init(this) }
        start("Loggers") {
            FusionLog.setLogger(LoggerFactory.getLogger("Fusion")::println)
            aoe.logging.LogManager.setFactory { tag -> LoggerFactory.getLogger(tag) }
            DownloadLog.setLoggerOrDefault { msg, e ->
                logging.Logger.write(if (e == null) Log.INFO else Log.ERROR, DownloadLog.TAG, msg, e)
            }
        }
        start("SdkInitializer") { app.init.SdkInitializer.init(this) }
        start("Tracker2") { sdk.init.SdkInitializer.initialize(this) }
        start("LogReporter") {
            LogReporter.getInstance().init(this, LogConfig2(UserSession.getInstance().token,
                getString(R.string.logging_report_great_id), getString(R.string.logging_report_app_key)))
        }
        start("MasUtils") { MasUtils.init(this) }
        start("JvmtiHelper") { JvmtiHelper.init(this) }
        start("ConfigInitializer") {
            ConfigInitializer.configure()
            // The SDK's fixed host gives way to the setting, which points at this machine.
            SdkClient.options().apply { host = getString(R.string.foundation_sdk_host) }.commit()
        }
        start("RouterFacade") { RouterFacade.init(this) }
        start("ExecutorConfig") { ExecutorConfig.saveToPrefs(this) }
        start("UltronInitHelper") { UltronInitHelper.init(this) }
        // The upgrade request reads the driver's uid, city, language, business and channel from the app's upgrade config.
        start("ParameterHelper") {
            val config = SimpleUpgradeConfigAdapter()
            UpgradeConfig.uidGetter = UpgradeConfig.UidGetter { config.getUserId() }
            UpgradeConfig.cityIdGetter = UpgradeConfig.CityIdGetter { config.getCityId() }
            UpgradeConfig.languageGetter = UpgradeConfig.LanguageGetter { config.getLanguage() }
            UpgradeConfig.businessIdGetter = UpgradeConfig.BusinessIdGetter { config.getBusinessId() }
            UpgradeConfig.channel = config.getChannelId()
            ParameterHelper.getInstance().init(this)
        }
        start("MemoryDetectManager") { MemoryDetectManager.startTimer() }
        start("NotificationPermissionManager") { NotificationPermissionManager.requestNotificationPermission() }
        start("ApplicationInitializer") {
            ServiceLoader.load(ApplicationInitializer::class.java).forEach { it.init(this) }
        }
        start("QuavaRaFactory") { QuavaRaFactory.initMmkv(QuavaRaFactory.createDefaultConfig()) }
        start("FeedbackCache") { FeedbackCache.init(this) }
        start("Network") { NetInitHelper.init(this) }
        // PushManager's service inits DiPushCenter and starts the push, which connects once signed in.
        start("PushManager") { PushManager.getInstance().run { initialize(); startPush() } }
        start("MsgTracker") {
            MsgTracker.trackDelegate = object : MsgTracker.TrackDelegate {
                override fun onTrack(name: String, params: MutableMap<String, Any?>?) = Tracker2.getInstance().trackEvent(name, params)
            }
        }
        // The watermark's switch and sampling come from its remote toggle; screenshots are watched while the app runs.
        start("Watermark") {
            val toggle = Apollo.getToggle("hh_driver_watermark")
            WatermarkAdapter.init(WatermarkProtocol(WatermarkProtocol.Config(toggle.allow(),
                toggle.experiment.getParam("sample_rate", 1.0).toFloat())))
            TopActivityLifecycleManager.init(this)
        }
        start("TtsPlayer") { TtsPlayer.init(this) }
        // Fetches the listed speech resources whose files are missing.
        start("SpeechResManager") { SpeechResManager.instance.init(this) }
        // The recorder config is parsed off the main thread; AudioRecordService is inited with it.
        start("AudioRecorder") { FoundationAudioRecorder.loadRecordConfig(AudioServiceInitCallback(this)) }
        // The serial-order monitor hears the order cache's strives from its first use on.
        start("SerialErrorMonitor") { SerialErrorMonitor }
        // The login SDK gets the app's services; its sign-ins and sign-outs update UserSession.
        start("Passport") { PassportInitHelper.init(this) }
        start("SafetyGodInitHelper") { SafetyGodInitHelper.init(this) }
        start("FusionEngine") { FusionEngine.init(this) }
        // WebUtils listens to its H5 toggles from its first use: their changes rewrite URLs and bridge params.
        start("WebUtils") { WebUtils.instance }
        start("MapToggleConfig") { MapToggleConfig.initGrayRecSugCache() }
        // Cashier pages call the pay bridge module by its name.
        start("PayHybridModule") { FusionEngine.export(PayHybridModule.HYBRID_MODULE_NAME, PayHybridModule::class.java) }
        start("ModelFiles") { ModelFiles.init(this) }
        start("LocationReportBusinessService") {
            LocationReportBusinessService.getInstance().apply { init(); start() }
        }
    }

    /** The process ends (Robolectric ends each test's app so): parts started above let go of it. */
    override fun onTerminate() {
        PushManager.getInstance().release()
        FileLogger.release()
        TopActivityLifecycleManager.release()
        AudioRecordService.getInstance().release()
        TtsService.getInstance().release()
        PassportInitHelper.release()
        LocationReportBusinessService.getInstance().stop()
        super.onTerminate()
    }

    /** Runs one part's init and logs that it started. */
    private inline fun start(name: String, init: () -> Unit) {
        init()
        Log.i(TAG, "started $name")
    }

    companion object {
        private const val TAG = "HHDriverApplication"

        @JvmStatic
        fun getInstance(): HHDriverApplication = DriverApplication.getInstance() as HHDriverApplication

        /** The running app, whose versionCode callers read. */
        @JvmStatic
        fun getApplicationContext(): HHDriverApplication = getInstance()
    }
}
