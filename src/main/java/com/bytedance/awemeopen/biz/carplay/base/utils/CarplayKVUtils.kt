/*
 * Keeps three carplay settings in the "carplay.kv" preferences from AoKVStore, opened lazily on
 * first access. Absent keys read as an empty hot list date, autoplay on and mute off. Setters use
 * apply, so reads see the new value at once while the disk write happens in the background.
 */
package com.bytedance.awemeopen.biz.carplay.base.utils

import android.content.SharedPreferences

import com.bytedance.awemeopen.infra.base.kv.AoKVStore

object CarplayKVUtils {
    private val sp: SharedPreferences by lazy {
        AoKVStore.getSharedPreferences(name = "carplay.kv")
    }

    private const val KEY_HOTLIST_TIME = "key.hotlist.date"
    private const val KEY_AUTOPLAY_MODE = "key.autoplay.mode"
    private const val KEY_MUTEPLAY_MODE = "key.muteplay.mode"

    fun getHotListOpenDate(): String? {
        return sp.getString(KEY_HOTLIST_TIME, "")
    }

    fun isAutoplayMode(): Boolean {
        return sp.getBoolean(KEY_AUTOPLAY_MODE, true)
    }

    fun isMutePlayMode(): Boolean {
        return sp.getBoolean(KEY_MUTEPLAY_MODE, false)
    }

    fun seMutePlayMode(isAuto: Boolean) {
        sp.edit().putBoolean(KEY_MUTEPLAY_MODE, isAuto).apply()
    }

    fun setAutoplayMode(isAuto: Boolean) {
        sp.edit().putBoolean(KEY_AUTOPLAY_MODE, isAuto).apply()
    }

    fun setHotListOpenDate(timeStr: String) {
        sp.edit().putString(KEY_HOTLIST_TIME, timeStr).apply()
    }
}
