/*
 * Fetches JS bridge authorization rules from a Gecko endpoint, saves the raw rule text in
 * SharedPreferences and parses it into the shared authRuleTotal maps of per-host rules and
 * overridden methods. fetchAuthRule builds a JSON POST body and sends it on a new thread. A
 * successful response goes through parseHttpResponseToAuthRule, which stores the access-key
 * content first and then hands it to parseAccessKeyContentToAuthRule. Two volatile flags keep only
 * one fetch in flight and stop further fetches once a parse has finished without throwing. Readers
 * call tryGetAuthRuleMap or tryGetOverriddenMethods, which fall back to the saved text when the
 * in-memory maps are empty, so the geckoAuthConfig property must hold an application before rules
 * are stored or read back.
 */
package com.bytedance.sdk.bytebridge.web.auth.sepc.gecko

import android.content.Context
import android.text.TextUtils
import com.bytedance.sdk.bytebridge.base.utils.Logger
import com.bytedance.sdk.bytebridge.web.auth.sepc.gecko.model.GeckoAuthConfig
import com.bytedance.sdk.bytebridge.web.auth.sepc.gecko.model.GeckoAuthRule
import com.bytedance.sdk.bytebridge.web.auth.sepc.gecko.model.GeckoAuthRuleTotal
import com.bytedance.sdk.bytebridge.web.context.JsContext
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONArray
import org.json.JSONObject

object GeckoAuthManager {
    private const val TAG = "ByteBridge-GeckoAuthManager"

    /**
     * Set before the request is built and cleared on every failure path: a bad status code, a
     * network exception, a parse exception or a setup exception. It is not cleared after success,
     * where requestSuccess takes over.
     */
    @Volatile
    private var requesting = false

    /**
     * Once true, fetchAuthRule returns at once. It is also set when parseHttpResponseToAuthRule
     * returns early on empty content or a nonzero status, because only a thrown exception counts
     * as failure.
     */
    @Volatile
    private var requestSuccess = false

    // 当前 Gecko 域名授权配置
    var geckoAuthConfig: GeckoAuthConfig? = null

    // 当前授权规则，从 http 接口或本地缓存获取
    private val authRuleTotal = GeckoAuthRuleTotal()

    // 发起网络请求获取授权规则
    /**
     * 通过 Gecko 服务获取 js bridge 授权规则，并且解析
     */
    fun fetchAuthRule(
        geckoAuthConfig: GeckoAuthConfig,
        callContext: JsContext
    ) {
        if (requestSuccess) {
            return
        }
        if (requesting) {
            // 防止重复请求
            return
        }
        requesting = true

        try {
            val authAccessKeyValue = geckoAuthConfig.accessKey
            // The body takes the form
            // {"common":{"aid":…,"app_version":…,"device_id":…,"os":0},"deployment":{"<accessKey>":[{"local_version":0,"channel":"_jsb_auth"}]}}.
            val rootJsonOBJ = JSONObject()
            val channelObj = JSONObject()
            val deployment = JSONObject()
            val array = JSONArray()
            val commonJSONObject = JSONObject()
            commonJSONObject.put("aid", geckoAuthConfig.aid)
            commonJSONObject.put("app_version", geckoAuthConfig.appVersion)
            commonJSONObject.put("device_id", geckoAuthConfig.deviceId)
            commonJSONObject.put("os", 0)
            rootJsonOBJ.put("common", commonJSONObject)
            channelObj.put("local_version", 0)
            channelObj.put("channel", "_jsb_auth")
            array.put(channelObj)
            deployment.put(authAccessKeyValue, array)
            rootJsonOBJ.put("deployment", deployment)
            val requestBody = rootJsonOBJ.toString()
            val url = URL(geckoAuthConfig.geckoUrl)
            // Creating the connection and setting its properties happen on the caller's thread,
            // while all network I/O runs on the thread started below, so fetchAuthRule returns
            // before any response arrives.
            val connection = url.openConnection() as HttpURLConnection
            connection.requestMethod = "POST"
            connection.setRequestProperty("Content-Type", "application/json")
            connection.setRequestProperty("Accept", "application/json")
            connection.setRequestProperty("Content-length", requestBody.length.toString())
            connection.doInput = true
            connection.doOutput = true
            connection.useCaches = false
            Thread {
                try {
                    Logger.d(TAG, "开始Gecko的网络请求")
                    val dos = connection.outputStream
                    //请求的参数转换为byte数组
                    val postData = requestBody.toByteArray(Charsets.UTF_8)
                    //发送请求参数
                    dos.write(postData)
                    dos.close()
                    connection.connect()
                    //请求返回的状态
                    val responseCode = connection.responseCode
                    // Only 200 and 201 count as success. Any other code clears requesting so that
                    // a later call can retry.
                    if (responseCode == HttpURLConnection.HTTP_OK || responseCode == HttpURLConnection.HTTP_CREATED) { // 请求成功
                        // 读取返回数据
                        val reader = BufferedReader(InputStreamReader(connection.inputStream))
                        var line: String?
                        val responseContent = StringBuilder()
                        // A newline is appended after each line, so the text handed to the parser
                        // ends in whitespace, which JSONObject ignores.
                        while (reader.readLine().also { line = it } != null) {
                            responseContent.append(line).append("\n")
                        }
                        reader.close()
                        val responseContentString = responseContent.toString()
                        try {
                            // Any exception here is reported as a parse failure and leaves room
                            // for a retry. This includes the one storeJsAuthRule throws when no
                            // application is configured.
                            parseHttpResponseToAuthRule(responseContentString, authAccessKeyValue)
                            requestSuccess = true
                        } catch (e: Exception) {
                            requesting = false
                            callContext.monitor(GeckoErrorType.GECKO_PARSE_RESPONSE_RUNTIME_EXCEPTION)
                        }
                    } else {
                        requesting = false
                        Logger.e(TAG, "auth 请求异常: " + connection.responseCode)
                    }
                } catch (e: Exception) {
                    // Covers failures while writing, connecting or reading. Unlike the parse path,
                    // this only logs and does not report to callContext.
                    requesting = false
                    Logger.e(TAG, "auth 请求异常: 网络错误")
                }
            }.start()
        } catch (e: Exception) {
            // Reached for errors before the thread starts, such as a malformed geckoUrl rejected
            // by URL or a connection that is not an HttpURLConnection.
            requesting = false
            callContext.monitor(GeckoErrorType.GECKO_FETCH_AUTH_RULE_RUNTIME_EXCEPTION)
        }
    }

    /**
     * 解析请求返回的授权内容
     */
    internal fun parseHttpResponseToAuthRule(responseContent: String?, authAccessKeyValue: String?) {
        // A null or empty body returns without throwing, and the caller still treats that as
        // success.
        if (TextUtils.isEmpty(responseContent)) {
            Logger.e(TAG, "auth 请求成功，但是内容为空")
            return
        }
        val jsonRootObj = JSONObject(responseContent)
        val message = jsonRootObj.optString("message")
        val status = jsonRootObj.optInt("status")
        // Only status 0 goes on, and the response must then carry data.packages with an entry
        // under the access key holding the rule array.
        if (status != 0) {
            Logger.e(TAG, "auth 请求成功，但是返回结果不 success，message = $message status = $status")
            return
        }
        val dataObject = jsonRootObj.optJSONObject("data")
        if (dataObject == null) {
            Logger.e(TAG, "auth 请求成功，但是 data 为空")
            return
        }
        val packagesJSONObject = dataObject.optJSONObject("packages")
        if (packagesJSONObject == null) {
            Logger.e(TAG, "auth 请求成功，但是 packages 为空")
            return
        }
        val accessKeysContent = packagesJSONObject.optString(authAccessKeyValue)

        // Storing runs first, so if it throws for a missing application, the in-memory rules are
        // left unchanged.
        storeJsAuthRule(accessKeysContent)
        parseAccessKeyContentToAuthRule(accessKeysContent)
    }

    private fun storeJsAuthRule(accessKeysContent: String) {
        // Reads the object-level geckoAuthConfig property, not the config passed to fetchAuthRule,
        // so that property must already be set.
        val application = geckoAuthConfig?.application
            ?: throw RuntimeException("ByteBridge need application context")
        // The write runs on its own thread and apply() commits asynchronously, so saving never
        // blocks parsing.
        val run = Runnable {
            application.getSharedPreferences(
                "JsBridgeAuthStore",
                Context.MODE_PRIVATE
            )
                .edit()
                .putString(
                    "accessKeyContent",
                    accessKeysContent
                ).apply()
        }
        Thread(run).start()
    }

    private fun getJsAuthRuleFromSP() {
        val application = geckoAuthConfig?.application
            ?: throw RuntimeException("ByteBridge need application context")
        val preferences =
            application.getSharedPreferences(
                "JsBridgeAuthStore",
                Context.MODE_PRIVATE
            )
        val accessKeysContent = preferences.getString(
            "accessKeyContent", ""
        )!!
        // When nothing is stored, the maps stay empty and each reader call tries the cache again.
        if (accessKeysContent.length > 0) {
            parseAccessKeyContentToAuthRule(accessKeysContent)
        }
    }

    /**
     * 从Gecko请求到的网络内容中，解析出内部AccessKey的内容(authRuleTotal)
     */
    @Synchronized
    fun parseAccessKeyContentToAuthRule(accessKeysContent: String?) {
        // Synchronized so that a network parse and a cache parse cannot interleave while the
        // shared maps are cleared and refilled. JSONArray throws on text that is not an array, and
        // the callers catch it.
        val accessKeys = JSONArray(accessKeysContent)
        if (accessKeys.length() <= 0) {
            Logger.e(TAG, "auth 请求成功，但是 accessKeys 为空")
            return
        }
        var responseContentJSONObject: JSONObject? = null
        // Example: for
        // [{"channel":"x","package_type":3},{"channel":"_jsb_auth","package_type":3,"content":{…}}]
        // index 0 is skipped and index 1 is chosen. Only the first entry with package type 3 and
        // channel _jsb_auth is used.
        for (index in 0 until accessKeys.length()) {
            val accessKeyJSONObject = accessKeys.optJSONObject(index)
            if (accessKeyJSONObject != null) {
                val channel = accessKeyJSONObject.optString("channel")
                val packageType = accessKeyJSONObject.optInt("package_type")
                if (packageType == 3 && TextUtils.equals(channel, "_jsb_auth")) {
                    responseContentJSONObject = accessKeyJSONObject
                    break
                }
            }
        }

        if (responseContentJSONObject == null) {
            Logger.d(TAG, "找不到对应channel的responseContent")
            return
        }

        val configJSONContentObject = responseContentJSONObject.optJSONObject("content")
        if (configJSONContentObject == null) {
            Logger.e(TAG, "请求成功，但 content 为空")
            return
        }

        // 解析配置内容的每一个中具体 host 的内容
        getAuthRuleMapFromJSONObject(configJSONContentObject)

        // 解析 overridden_methods 字段的内容
        val overriddenMethodsJSONObject =
            responseContentJSONObject.optJSONObject("overridden_methods")
        // When overridden_methods is absent, the previous overridden map stays as it was, while
        // the host rule map has already been replaced above.
        getOverriddenMethodsFromJSONObject(overriddenMethodsJSONObject)
    }

    /**
     * 将JSONObject中的内容解析成 Map<String, List<GeckoAuthRule>>
     */
    private fun getAuthRuleMapFromJSONObject(configJSONContentObject: JSONObject) {
        val keys = configJSONContentObject.keys()
        // Cleared before refilling, so hosts missing from the new content drop out. A host whose
        // value is not an array gets no entry at all.
        authRuleTotal.authRuleMap.clear()
        while (keys.hasNext()) { // 主体内容
            val host = keys.next()
            val authRulesArray = configJSONContentObject.optJSONArray(host)
            if (authRulesArray == null) {
                Logger.e(TAG, "auth 请求成功，但是 authRules 为空")
                continue
            }
            val rules: ArrayList<GeckoAuthRule> = ArrayList()
            for (index in 0 until authRulesArray.length()) {
                val authRuleJSONObject =
                    authRulesArray.optJSONObject(index) // 主体内容-数组中的一个元素
                // Elements that are not objects come back null and are dropped, so a host can map
                // to an empty list.
                val rule = getAuthRuleFromJSONObject(authRuleJSONObject)
                if (rule != null) {
                    rules.add(rule)
                }
            }
            authRuleTotal.authRuleMap[host] = rules
        }
    }

    /**
     * 解析具体的每一个 host 的授权规则，参考[GeckoAuthRule]
     */
    private fun getAuthRuleFromJSONObject(authRuleJSONObject: JSONObject?): GeckoAuthRule? {
        if (authRuleJSONObject == null) {
            return null
        }
        val pattern = authRuleJSONObject.optString("pattern")
        val group = authRuleJSONObject.optString("group")
        val rule = GeckoAuthRule()
        rule.pattern = pattern
        rule.group = group
        val includedMethodArray =
            authRuleJSONObject.optJSONArray("included_methods")
        // A missing included_methods or excluded_methods array only logs, and that field keeps
        // whatever GeckoAuthRule starts it with.
        if (includedMethodArray != null) {
            val includedMethods: MutableList<String> = ArrayList()
            for (index in 0 until includedMethodArray.length()) {
                val methodName = includedMethodArray.optString(index)
                includedMethods.add(methodName)
            }
            rule.includedMethods = includedMethods
        } else {
            Logger.e(TAG, "auth 请求成功，但是 includedMethodArray 为空")
        }
        val excludedMethodArray =
            authRuleJSONObject.optJSONArray("excluded_methods")
        if (excludedMethodArray != null) {
            val excludedMethods: MutableList<String> = ArrayList()
            for (index in 0 until excludedMethodArray.length()) {
                val methodName = excludedMethodArray.optString(index)
                excludedMethods.add(methodName)
            }
            rule.excludedMethods = excludedMethods
        } else {
            Logger.e(TAG, "auth 请求成功，但是 excludedMethodArray 为空")
        }
        return rule
    }

    /**
     * 解析 overridden_methods 字段的内容，每个 key 对应一组方法名
     */
    private fun getOverriddenMethodsFromJSONObject(overriddenMethodsJSONObject: JSONObject?) {
        if (overriddenMethodsJSONObject == null) {
            return
        }
        // Example: {"a.com":["m1","m2"],"b.com":null} yields a.com→[m1, m2] and b.com→[], because
        // a missing array becomes an empty list.
        authRuleTotal.overriddenMethodMap.clear()
        val keys = overriddenMethodsJSONObject.keys()
        while (keys.hasNext()) {
            val host = keys.next()
            val overriddenMethodArray: JSONArray? =
                overriddenMethodsJSONObject.optJSONArray(host)
            authRuleTotal.overriddenMethodMap[host] =
                parseJSONArrayToStringArray(overriddenMethodArray)
        }
    }

    private fun parseJSONArrayToStringArray(methods: JSONArray?): MutableList<String> {
        val methodList: MutableList<String> = ArrayList()
        if (methods == null) {
            return methodList
        }
        for (index in 0 until methods.length()) {
            val methodName = methods.getString(index)
            methodList.add(methodName)
        }
        return methodList
    }

    /**
     * Falls back to the cached text only when no host rules are loaded. Failures such as a missing
     * application are printed, and the current, possibly empty, map is returned.
     */
    fun tryGetAuthRuleMap(): Map<String, MutableList<GeckoAuthRule>> {
        try {
            if (authRuleTotal.authRuleMap.isEmpty()) {
                // 进行SP读取
                getJsAuthRuleFromSP()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return authRuleTotal.authRuleMap
    }

    fun tryGetOverriddenMethods(): Map<String, MutableList<String>> {
        try {
            // The cache is read only when both maps are empty, so host rules loaded without
            // overridden_methods prevent a cache read here.
            if (authRuleTotal.authRuleMap.isEmpty() && authRuleTotal.overriddenMethodMap.isEmpty()) {
                // 进行SP读取
                getJsAuthRuleFromSP()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return authRuleTotal.overriddenMethodMap
    }
}
