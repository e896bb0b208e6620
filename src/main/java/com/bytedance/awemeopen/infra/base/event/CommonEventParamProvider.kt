/*
 * Builds the tracking parameters shared by events. Each getParams call creates a new JSONObject
 * holding the user's open id and login flag, a fixed is_tob of "0", and SDK, host and biz SDK
 * version values from AoEnv, followed by any extra parameters callers registered. Extra parameters
 * are kept as key-to-lambda pairs, and the lambdas run each time the parameters are built, so
 * their values reflect that moment. They are written last, so an extra key equal to a built-in one
 * replaces the built-in value.
 */
package com.bytedance.awemeopen.infra.base.event

import com.bytedance.awemeopen.infra.base.env.AoEnv

import org.json.JSONException
import org.json.JSONObject

/**
 * 埋点通用参数提供类
 */
object CommonEventParamProvider : ParamsProvider {

    //自定义的额外参数Key->Provider，可在该Provider中将自定义的返回值序列化
    private val appendParamsMap = HashMap<String, () -> String>()

    //追加打点参数
    private fun appendParams(json: JSONObject) {
        //当前用户openId
        json.put("aosdk_open_id", AoEvent.getOpenId() ?: "")

        //是否是授权用户登录
        json.put("is_auth", if (AoEvent.getIsLogin()) "1" else "0")

        //是否是tob业务
        json.put("is_tob", "0")

        //origin aid
        json.put("origin_app_id", AoEnv.getHostAid())

        //aosdk版本号
        json.put("aosdk_version", AoEnv.getSdkVersionName3Digit())
        json.put("aosdk_version_code", AoEnv.getSdkVersionCode3Digit())

        //aosdk全版本号
        json.put("aosdk_full_version", AoEnv.getRawSdkVersionName())

        //宿主版本号
        json.put("host_version", AoEnv.getHostVersionName())
        json.put("host_version_code", AoEnv.getHostVersionCode())

        //宿主update版本号
        json.put("host_update_version_code", AoEnv.getHostUpdateVersionCode())

        //sdk来源
        json.put("aobizsdk_name", AoEnv.bizSdkName)
        json.put("aobizsdk_version", AoEnv.bizSdkVersionName)
        json.put("aobizsdk_version_code", AoEnv.bizSdkVersionCode)

        //自定义额外
        if (appendParamsMap.isNotEmpty()) {
            appendParamsMap.forEach {
                json.put(it.key, it.value())
            }
        }
    }

    /**
     * 增加自定义额外参数，方法非线程安全
     */
    fun appendSdkExtraParams(params: Map<String, () -> String>) {
        // putAll replaces the lambda of any key that is already registered.
        appendParamsMap.putAll(params)
    }

    override fun getParams(): JSONObject {
        val json = JSONObject()
        appendParams(json)
        return json
    }

    @Throws(JSONException::class)
    fun getParamsMap(): HashMap<String, Any> {
        val json = HashMap<String, Any>()
        val it = getParams().keys()
        while (it.hasNext()) {
            val key = it.next()
            // getParams is called again for each key, so each lookup rebuilds the whole object and
            // reruns every extra lambda.
            json[key] = getParams().getString(key)
        }
        return json
    }
}
