/*
 * Reads remote switches through Apollo to decide whether three hooks are on for the current
 * package. Each check returns false unless its toggle allows. When the toggle allows, the check
 * reads a comma-separated package list from the toggle's experiment. Two checks treat that list as
 * a blacklist and one treats it as a whitelist. An empty or absent list (default "") enables the
 * hook for every package in all three.
 */
package com.didi.tools.performance.hook.utils

import android.text.TextUtils
import com.didichuxing.apollo.sdk.Apollo
import s30.AppPackageUtil

class HookUtils {
    companion object {
        /**
         * 配置key值
         */
        private const val THREAD_SUSPEND_ABORT_HOOK_KEY = "thread_suspend_abort_hook"
        /**
         * Experiment parameter names holding comma-separated package names; entries are trimmed
         * and blank ones are skipped before comparison.
         */
        private const val WHITE_MODELS_KEY = "white_models"
        private const val BLACK_MODELS_KEY = "black_models"
        private const val HOOK_IO_THREAD_COUNT_KEY = "hook_io_thread_count"
        private const val HOOK_IO_THREAD_COUNT_CHECK_KEY = "hook_io_thread_count_check"

        @JvmStatic
        fun isThreadSuspendAbortHookEnabled(): Boolean {
            val toggle =
                Apollo.getToggle(THREAD_SUSPEND_ABORT_HOOK_KEY, false)
            if (!toggle.allow()) {
                return false
            }
            val blackModels = toggle.experiment.getString(BLACK_MODELS_KEY, "")
            if (TextUtils.isEmpty(blackModels)) {
                return true
            } else {
                val currentPackageName =
                    AppPackageUtil.getCurrentPackageName()
                // Example: list " a, b ,," with current package b splits into a, b and two blanks
                // after trimming; b matches, so this returns false.
                val split = blackModels.split((","))
                for (s in split) {
                    val model = s.trim()
                    if (!TextUtils.isEmpty(model) && TextUtils.equals(model, currentPackageName)) {
                        return false
                    }
                }
                return true
            }
        }

        @JvmStatic
        fun isHookIoThreadCountEnabled(): Boolean {
            val toggle = Apollo.getToggle(HOOK_IO_THREAD_COUNT_KEY, false)
            if (!toggle.allow()) {
                return false
            }
            val whiteModels = toggle.experiment.getString(WHITE_MODELS_KEY, "")
            if (TextUtils.isEmpty(whiteModels)) {
                return true
            } else {
                val currentPackageName =
                    AppPackageUtil.getCurrentPackageName()
                val split = whiteModels.split((","))
                for (s in split) {
                    val model = s.trim()
                    if (!TextUtils.isEmpty(model) && TextUtils.equals(model, currentPackageName)) {
                        return true
                    }
                }
                return false
            }
        }

        @JvmStatic
        fun isHookIoThreadCountCheckEnabled(): Boolean {
            val toggle =
                Apollo.getToggle(HOOK_IO_THREAD_COUNT_CHECK_KEY, false)
            if (!toggle.allow()) {
                return false
            }
            val blackModels = toggle.experiment.getString(BLACK_MODELS_KEY, "")
            if (TextUtils.isEmpty(blackModels)) {
                return true
            } else {
                val currentPackageName =
                    AppPackageUtil.getCurrentPackageName()
                val split = blackModels.split((","))
                for (s in split) {
                    val model = s.trim()
                    if (!TextUtils.isEmpty(model) && TextUtils.equals(model, currentPackageName)) {
                        return false
                    }
                }
                return true
            }
        }


    }
}
