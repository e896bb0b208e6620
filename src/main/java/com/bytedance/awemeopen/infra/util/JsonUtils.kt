/*
 * Static helpers around org.json that swallow errors. The two put helpers ignore a failing put,
 * and parsing falls back to an empty object. The two converters turn an object into a string map
 * and an array into a string list.
 */
package com.bytedance.awemeopen.infra.util

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class JsonUtils {
    companion object {
        /**
         * 安全put方法
         */
        @JvmStatic
        fun safePutStr(jsonOb: JSONObject, key: String?, value: String?) {
            try {
                // Any Exception from put is dropped, leaving the caller unaware the key was not
                // written.
                jsonOb.put(key, value)
            } catch (ignore: Exception) {

            }
        }

        @JvmStatic
        fun safePutObj(jsonOb: JSONObject, key: String?, value: Any?) {
            try {
                // Only JSONException is caught here, unlike safePutStr, so any other exception
                // still propagates.
                jsonOb.put(key, value)
            } catch (ignore: JSONException) {

            }
        }

        /**
         * 安全转换成jsonObj
         *
         * @param json json字符串
         * @return jsonObject
         */
        @JvmStatic
        fun safeToJsonObj(json: String?): JSONObject {
            return try {
                // Null or malformed input yields a fresh empty JSONObject, so callers cannot tell
                // a parse failure from "{}".
                JSONObject(json)
            } catch (e: Exception) {
                JSONObject()
            }
        }

        /**
         * jsonObject -> map
         */
        @JvmStatic
        fun jsonObject2Map(jsonObject: JSONObject?): HashMap<String, String> {
            val mapRet = HashMap<String, String>()
            jsonObject?.let { jsonOb ->
                val keys: Iterator<String>? = jsonOb.keys()
                keys?.let {
                    while (it.hasNext()) {
                        val key = it.next()
                        // optString stores every value in string form, e.g. 5 becomes "5" and true
                        // becomes "true"; a null jsonObject gives an empty map.
                        val value = jsonOb.optString(key)
                        mapRet[key] = value
                    }
                }
            }
            return mapRet
        }


        /**
         * JSONArray转List
         *
         * @param jsonArray jsonArray
         * @param isCheck 是否需要检测
         * @return 转换后的list，为了防止带空字符串，默认需要check
         */
        @JvmStatic
        fun jsonArray2List(jsonArray: JSONArray?, isCheck: Boolean = true): ArrayList<String> {
            val ret = ArrayList<String>()
            if (null == jsonArray) {
                return ret
            }
            // For ["a","",3], isCheck true skips the empty entry, giving ["a","3"], while false
            // keeps it, giving ["a","","3"]; a null array gives an empty list.
            if (isCheck) {
                for (i in 0 until jsonArray.length()) {
                    val sTmp = jsonArray.optString(i)
                    if (sTmp.isNotEmpty()) {
                        ret.add(sTmp)
                    }
                }
            } else {
                for (i in 0 until jsonArray.length()) {
                    ret.add(jsonArray.optString(i))
                }
            }
            return ret
        }
    }
}
