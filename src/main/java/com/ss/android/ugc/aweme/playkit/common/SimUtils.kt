package com.ss.android.ugc.aweme.playkit.common

import com.google.gson.Gson

/**
 * Small helpers shared by the player kit.
 */
object SimUtils {
    private val gson = Gson()

    /** Parses json into an object of the given class; null when json is null or malformed. */
    @JvmStatic
    fun <T> fromJson(json: String?, clazz: Class<T>): T? {
        if (json == null) return null
        return try {
            gson.fromJson(json, clazz)
        } catch (e: Exception) {
            null
        }
    }
}
