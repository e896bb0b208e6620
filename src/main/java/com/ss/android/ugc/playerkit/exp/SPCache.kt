/*
 * A thin wrapper over a private SharedPreferences file that stores strings, with JSON decoding
 * through a shared Gson. Calls do nothing or return null or false when SimContext gives no
 * context.
 */
package com.ss.android.ugc.playerkit.exp

import android.content.Context
import android.content.SharedPreferences
import com.ss.android.ugc.playerkit.simapicommon.SimContext
import java.lang.reflect.Type

class SPCache(val context: Context?, file: String) {
    val sp: SharedPreferences? by lazy {
        SimContext.getContext()?.getSharedPreferences(file, Context.MODE_PRIVATE)
    }

    fun clear(key: String) {
        sp?.edit()?.remove(key)?.apply()
    }

    operator fun get(key: String): String? {
        return sp?.getString(key, null) ?: null
    }

    /**
     * If the key is missing, null is passed to Gson, and fromJson returns null for null input.
     */
    fun <T> getData(key: String, type: Type): T {
        return PlayerSettingDebugCache.gson.fromJson(get(key), type)
    }

    fun hasKey(key: String): Boolean {
        return sp?.contains(key) ?: false
    }

    fun update(key: String, value: String) {
        sp?.edit()?.putString(key, value)?.apply()
    }
}
