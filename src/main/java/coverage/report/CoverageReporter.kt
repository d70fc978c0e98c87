/*
 * Reports loaded class names that have not been reported before, keeping the record of sent names
 * as a string set in MMKV. handleAndReport filters the incoming list against that set and splits
 * more than 2000 new names into batches. Each batch goes to uploadBatch, which serializes,
 * compresses and Base64-encodes it, reports it through StateStore, then adds it to the set and
 * saves the set. trackClassInfo only times a JvmtiHelper call on the list.
 */
package coverage.report

import android.util.Base64

import com.didi.sdk.business.api.LogManager
import app.tracking2.StateStore

import com.tencent.mmkv.MMKV

import debug.jvmti.JvmtiHelper

import app.config.ConfigHolder

import codec.CoverageCodec

object CoverageReporter {

    private const val TAG = "jvmti_coverage"
    private const val REPORTED_CACHE_KEY = "reported_cache_key"
    /**
     * Batch size limit: 4500 new names become batches of 2000, 2000 and 500.
     */
    private const val maxReportCount = 2000

    /**
     * 记录类信息并输出耗时
     */
    fun trackClassInfo(dataList: List<String>) {
        val start = System.currentTimeMillis()

        JvmtiHelper.instance.getLoadedClasses(dataList)
        LogManager.getLogger()
            .log(TAG, "track class info total cost ${System.currentTimeMillis() - start} ms")

    }

    private fun splitIntoBatches(classSet: HashSet<String>, limitSize: Int): List<HashSet<String>> {
        val result = mutableListOf<HashSet<String>>()
        val total = classSet.size
        // Rounds up so a partial last batch is kept: 4001 names with a limit of 2000 give
        // ceil(2.0005) = 3 batches.
        val batchCount = Math.ceil(total / limitSize.toDouble()).toInt()

        for (i in 0 until batchCount) {
            val start = i * limitSize
            val end = minOf(start + limitSize, classSet.size)
            val sliceList = classSet.toList().subList(start, end)
            result.add(HashSet(sliceList))
        }
        return result
    }

    fun handleAndReport(dataList: List<String>, mmkv: MMKV) {
        val start = System.currentTimeMillis()
        LogManager.getLogger().log(TAG, "trace class size: ${dataList.size}")

        // A missing key yields the empty default set. The same set object is passed to every
        // uploadBatch call, so it accumulates across batches.
        val alsoReportedClassCache = mmkv.decodeStringSet(REPORTED_CACHE_KEY, mutableSetOf())
        val needReportData = HashSet<String>()

        // Duplicates in dataList collapse because needReportData is a HashSet.
        dataList.forEach {
            if (!alsoReportedClassCache.contains(it)) {
                needReportData.add(it)
            }
        }

        LogManager.getLogger().log(TAG, "needReportData size: ${needReportData.size}")
        if (needReportData.isNotEmpty()) {
            // Exactly 2000 new names go out as one batch; only sizes above the limit are split.
            if (needReportData.size > maxReportCount) {
                val batchData = splitIntoBatches(needReportData, maxReportCount)
                batchData.forEachIndexed { index, hashSet ->
                    LogManager.getLogger()
                        .log(TAG, "分片上传 ---> index: ${index + 1} total: ${batchData.size}")
                    uploadBatch(hashSet, mmkv, alsoReportedClassCache)
                }
            } else {
                uploadBatch(needReportData, mmkv, alsoReportedClassCache)
            }
        }
        LogManager.getLogger().log(
            TAG,
            "handle and report class info cost: ${System.currentTimeMillis() - start} ms"
        )
    }

    private fun uploadBatch(
        data: HashSet<String>,
        mmkv: MMKV,
        alsoReportedClassCache: MutableSet<String>
    ) {
        if (data.isNotEmpty()) {
            LogManager.getLogger().log(TAG, "needReportData count: ${data.size}")

            // 最终序列化数据
            val serializeData = CoverageCodec.serialize(data)
            // 压缩序列化数据
            val compressData = CoverageCodec.compress(serializeData)
            // 将字节数组转为 Base64 字符串
            val base64String = Base64.encodeToString(compressData, Base64.NO_WRAP)
            LogManager.getLogger()
                .log(TAG, "reportData（base64String） size: ${base64String.length / 1024f} KB")

            val reportParams = mapOf(
                "ability_coverage_class_info" to base64String,
                "ability_coverage_compress_size" to "${base64String.length / 1024f} KB",
                "ability_coverage_version" to ConfigHolder.versionInfo.version
            )

            StateStore.store.report(reportParams)

            // 将已报告的数据添加到缓存中
            alsoReportedClassCache.addAll(data)
            // Saved after each batch, so batches reported before a later failure stay marked and
            // are skipped next time.
            mmkv.encode(REPORTED_CACHE_KEY, alsoReportedClassCache)
        }
    }

}
