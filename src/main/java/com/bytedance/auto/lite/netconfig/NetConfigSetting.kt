/*
 * Keeps the "data" object of the last accepted config in memory and the raw response text in
 * settings storage. parseConfig is the single gate: it replaces root only when errno is 0 and data
 * is non-empty. update persists text only after that gate passes, and initLocal re-parses the
 * stored text at startup. Lookups walk a key path through nested objects and optionally convert
 * with Gson, and every failure becomes null.
 */
package com.bytedance.auto.lite.netconfig

import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite.infra.core.storage.CubeStorage
import com.bytedance.auto.lite.serviceapi.storage.CubeStorageRepo
import com.google.gson.Gson
import com.google.gson.internal.`$Gson$Types`
import org.json.JSONObject

object NetConfigSetting {

    private const val TAG: String = "NetConfigSetting"

    private const val CONFIG_ROOT: String = "data"
    private const val CONFIG_KEY: String = "net_config"
    /**
     * Stays null until a config is accepted; all lookups return null until then.
     */
    private var root: JSONObject? = null

    private val settingsManager: CubeStorageRepo by lazy { CubeStorage.getSettingManager() }
    private val gson: Gson by lazy { Gson() }

    /**
     * Given ["search", "result_tabs"], it checks that search exists, descends with getJSONObject,
     * and returns json["result_tabs"]. An empty list throws an index error, and a non-object step
     * throws JSONException. Both are caught and yield null.
     */
    private fun findValue(json: JSONObject, list: List<String>): Any? {
        try {
            if (!json.has(list[0])) {
                return null
            }
            if (list.size == 1) {
                return json[list.get(0)]
            }
            return findValue(json.getJSONObject(list.get(0)), list.drop(1))
        } catch (e: Exception) {
            CubeLogger.d(TAG, "findValue exception:" + e.message)
            return null
        }
    }

    private fun getValueByKeys(list: List<String>): Any? {
        try {
            // The return inside let exits the function, so only a null root falls through to null.
            root?.let {
                return findValue(it, list)
            }
        } catch (e: Exception) {
            CubeLogger.d(TAG, "getValueByKeys exception:" + e.message)
        }
        return null
    }

    /**
     * A missing errno or data field throws, which yields false. An empty data object also yields
     * false and leaves root unchanged.
     */
    private fun parseConfig(config: String): Boolean {
        try {
            val result: JSONObject = JSONObject(config)
            if (result.getInt("errno") == 0) {
                val data: JSONObject = result.getJSONObject(CONFIG_ROOT)
                if (data.length() > 0) {
                    root = data
                    return true
                }
                return false
            } else {
                CubeLogger.e(TAG, "parse new config error:" + result.get("msg"))
                return false
            }
        } catch (e: Exception) {
            CubeLogger.e(TAG, "parse new config exception:" + e.message)
            return false
        }
    }

    fun <T> getClassValueByKeys(clazz: Class<T>, keys: List<String>): T? {
        try {
            val value = getValueByKeys(keys)
            if (value != null) {
                // toString turns a JSONObject or JSONArray back into JSON text for Gson.
                // Class.forName then resolves the class by its name.
                return gson.fromJson(
                    value.toString(),
                    Class.forName(clazz.name)
                ) as T?
            }
        } catch (e: Exception) {
            CubeLogger.d(TAG, "getClassValueByKeys exception:" + e.message)
        }
        return null
    }

    fun <T> getListValueByKeys(clazz: Class<T>, keys: List<String>): List<T>? {
        try {
            val value = getValueByKeys(keys)
            if (value != null) {
                // Builds the List-of-clazz type so that Gson converts each element to clazz
                // instead of to its default maps and doubles.
                val type = `$Gson$Types`.newParameterizedTypeWithOwner(
                    null,
                    List::class.java,
                    clazz
                )
                return gson.fromJson<Any>(value.toString(), type) as List<T>
            }
        } catch (e: Exception) {
            CubeLogger.d(TAG, "getListValueByKeys exception:" + e.message)
        }
        return null
    }

    fun <T> getSingleValueByKeys(keys: List<String>): T? {
        return getValueByKeys(keys) as T?
    }

    /**
     * An empty stored string means nothing is cached. A parse failure is only logged and leaves
     * root as it was.
     */
    fun initLocal() {
        val localConfig: String = settingsManager.getValue(CONFIG_KEY, "")
        if (localConfig.isNotEmpty()) {
            CubeLogger.d(TAG, "init local config:" + localConfig)
            CubeLogger.d(
                TAG,
                "local config set success:" + parseConfig(localConfig).toString() + " "
            )
        }
    }

    /**
     * Returns the stored raw text, which can differ from root if parsing that text failed.
     */
    override fun toString(): String {
        return settingsManager.getValue(CONFIG_KEY, "")
    }

    fun update(newConfig: String): Boolean {
        CubeLogger.d(TAG, " try update config:" + newConfig)
        if (parseConfig(newConfig)) {
            // Text is stored only after parsing succeeds, so a rejected response never overwrites
            // the cached config.
            settingsManager.storeValue(CONFIG_KEY, newConfig)
            CubeLogger.d(TAG, "update config success")
            return true
        }
        CubeLogger.d(TAG, "update config failed")
        return false
    }

}
