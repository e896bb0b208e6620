/*
 * Static helpers that convert org.json values into Kotlin collections and build or fill
 * JSONObjects, swallowing JSON errors instead of throwing.
 */
package com.bytedance.awemeopen.infra.plugs.ttnet

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

internal class JsonUtils {
    companion object {
        /**
         * 跳过空字符串
         * @param skipEmpty true: 跳过空字符串
         */
        @JvmStatic
        fun jsonArray2List(jsonArray: JSONArray?, skipEmpty: Boolean = true): ArrayList<String> {
            val list = arrayListOf<String>()
            // A null array yields an empty list. optString turns non-string items into text, so
            // ["a", "", 1] gives ["a", "1"] when empty strings are skipped.
            jsonArray?.run {
                if (skipEmpty) {
                    for (i in 0 until this.length()) {
                        val item = this.optString(i)
                        if (item.isNotEmpty()) {
                            list.add(item)
                        }
                    }
                } else {
                    for (i in 0 until this.length()) {
                        list.add(this.optString(i))
                    }
                }
            }
            return list
        }

        @JvmStatic
        fun jsonObject2Map(jsonObject: JSONObject?): HashMap<String, String> {
            val map = hashMapOf<String, String>()
            jsonObject?.run {
                val keys = this.keys()
                // Every value is stored as a string, so a nested object or array becomes its JSON
                // text.
                keys?.forEach {
                    val value = this.optString(it)
                    map[it] = value
                }
            }
            return map
        }

        @JvmStatic
        fun safeToJsonObj(json: String?): JSONObject {
            // Any exception, whether from null or malformed input, yields a new empty object
            // instead.
            return try {
                JSONObject(json)
            } catch (ex: Exception) {
                JSONObject()
            }
        }

        @JvmStatic
        fun safePutStr(jsonOb: JSONObject, key: String?, value: String?) {
            try {
                // All Exceptions are swallowed here, so a failed put just leaves jsonOb unchanged.
                jsonOb.put(key, value)
            } catch (ignore: Exception) {
            }
        }

        @JvmStatic
        fun safePutObj(jsonOb: JSONObject, key: String?, value: Any?) {
            try {
                // Only JSONException is swallowed here, for example a NaN double that org.json
                // rejects. Other exceptions still propagate, unlike in safePutStr.
                jsonOb.put(key, value)
            } catch (ignore: JSONException) {
            }
        }
    }
}
