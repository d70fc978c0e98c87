/*
 * Builds named key-value storages, backed by MMKV or by SharedPreferences depending on the storage
 * type in one shared config. The companion keeps that config and an init flag. initMmkv stores the
 * first config it gets and initializes MMKV once. createStorage uses a default config if initMmkv
 * has not run yet.
 */
package app.quavara

import android.os.Build
import com.didi.sdk.business.api.AppInfoHolder
import com.didi.sdk.business.api.ApplicationHolder
import com.didi.sdk.business.api.StorageConfig
import com.didi.sdk.business.api.StorageService
import com.didi.sdk.foundation.storage.core.impl.MmkvStorage
import com.didi.sdk.foundation.storage.core.impl.SharedPreferencesStorage
import com.tencent.mmkv.MMKV
import logging.Logger2

/**
 * KVStorage工厂
 *
 * 作用：初始化MMKV + 提供根据开关自动切换的KVStorage创建能力。
 */
class QuavaRaFactory : StorageFactory {

    override fun create(name: String): StorageService.Storage {
        return createStorage(name, false)
    }

    override fun createStorage(name: String, systemLog: Boolean): StorageService.Storage {
        ensureInit()
        // Only type 2 selects MMKV. Any other value, such as the default 1, gives
        // SharedPreferences with the config's multi-process flag.
        return if (config.storageType == 2) {
            MmkvStorage(name, config.context.applicationContext, systemLog).also {
                Logger2.log(TAG, "create MmkvStorage: $name", systemLog)
            }
        } else {
            SharedPreferencesStorage(name, config.context.applicationContext, config.multiProcess, systemLog).also {
                Logger2.log(TAG, "create SharedPreferencesStorage: $name", systemLog)
            }
        }
    }

    companion object {
        private const val TAG = "QuavaRaFactory"

        lateinit var config: StorageConfig

        @Volatile
        private var mInit = false

        @JvmStatic
        @Synchronized
        fun initMmkv(config: StorageConfig) {
            // Because of @Synchronized and this flag, the first config wins, and later calls with
            // another config change nothing.
            if (!mInit) {
                this.config = config
                MMKV.initialize(config.context.applicationContext)
                mInit = true
            }
        }

        // 尚未初始化时使用默认配置初始化
        private fun ensureInit() {
            if (!mInit) {
                initMmkv(createDefaultConfig())
            }
        }

        /**
         * 默认配置
         */
        @JvmStatic
        fun createDefaultConfig(): StorageConfig {
            // For example, SDK_INT 29 or 30 gives type 1 and SharedPreferencesStorage, while 28 or
            // 31 gives type 2 and MmkvStorage.
            return StorageConfig(
                context = ApplicationHolder.getInstance().getApp(),
                debuggable = AppInfoHolder.provider().isDebuggable,
                // Android 10、11 使用 SharedPreferences(1)，其他版本使用 MMKV(2)
                storageType = if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q || Build.VERSION.SDK_INT == Build.VERSION_CODES.R) 1 else 2,
                multiProcess = true
            )
        }
    }
}
