/*
 * Stores one message-centre page per tab type in the "msg_cache" SharedPreferences as Gson JSON,
 * keyed by the tab number as a string, and reads it back with Gson; one instance is shared through
 * getInstance.
 */
package com.didi.sdk.business.core.msg.api.config

import android.content.Context
import com.didi.sdk.business.api.ApplicationHolder
import com.didi.sdk.business.core.msg.api.model.PagerInfo
import com.google.gson.Gson

/** Keeps the last page loaded for each message tab, so that it shows when the network fails. */
class MsgCache private constructor() {

    private val gson = Gson()

    private val prefs
        get() = ApplicationHolder.getInstance().getAppContext()
            .getSharedPreferences("msg_cache", Context.MODE_PRIVATE)

    fun savePagerInfo(tabType: Int, info: PagerInfo?) {
        // A null info puts a null string, which SharedPreferences treats as removing the tab's
        // key; apply writes to disk in the background.
        prefs.edit().putString(tabType.toString(), info?.let { gson.toJson(it) }).apply()
    }

    /**
     * Returns null for a tab never saved; tab 2, for example, reads key "2".
     */
    fun getPagerInfo(tabType: Int): PagerInfo? =
        prefs.getString(tabType.toString(), null)?.let { gson.fromJson(it, PagerInfo::class.java) }

    companion object {
        private val INSTANCE = MsgCache()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
