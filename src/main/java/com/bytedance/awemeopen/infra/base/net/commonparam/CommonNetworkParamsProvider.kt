/*
 * Builds the common ao- request parameters and merges them into a header builder or into any map a
 * caller passes. addNetworkCommonParamsInHeaders fills a new ordered map through appendParamsToMap
 * and passes it to addHeader. appendParamsToMap writes fixed keys from AoEnv, NetworkUtils,
 * UIUtils and Build.MODEL, then adds the extra suppliers that appendSdkExtraParams stores for
 * every later call.
 */
package com.bytedance.awemeopen.infra.base.net.commonparam

import android.content.Context
import android.os.Build
import com.bytedance.awemeopen.infra.base.context.AoContext
import com.bytedance.awemeopen.infra.base.env.AoEnv
import com.bytedance.awemeopen.infra.util.NetworkUtils
import com.bytedance.awemeopen.infra.util.UIUtils
import com.bytedance.awemeopen.servicesapi.network.AoNetHeaders

object CommonNetworkParamsProvider {
    /**
     * Extra key to value-supplier pairs. Each supplier runs again on every appendParamsToMap call,
     * so its value is read fresh for each request.
     */
    private val appendParams = HashMap<String, () -> String>()

    @JvmStatic
    fun addNetworkCommonParamsInHeaders(bdpNetHeaders: AoNetHeaders.Builder) {
        val map: MutableMap<String, String> = LinkedHashMap()
        appendParamsToMap(AoContext.application ,map)
        bdpNetHeaders.addHeader(map)
    }

    fun appendParamsToMap(context : Context , params : MutableMap<String, String>) {
        params["ao-app-id"] = AoEnv.getHostAid()
        params["ao-device-id"] = AoEnv.getDeviceId()
        params["ao-bd-device-id"] = AoEnv.getBdDeviceId()
        params["ao-ac"] = NetworkUtils.getNetworkAccessType(context)
        params["ao-host-version"] = AoEnv.getHostVersionName()
        params["ao-sdk-version"] = AoEnv.getSdkVersionName3Digit()
        params["ao-sdk-version-code"] = AoEnv.getSdkVersionCode3Digit().toString()
        params["ao-device-type"] = Build.MODEL
        params["ao-app-name"] = AoEnv.getAppName()
        params["ao-channel"] = AoEnv.getChannel()
        params["ao-os-version"] = AoEnv.getOSVersion()
        params["ao-device-platform"] = AoEnv.getDevicePlatfom()
        params["ao-resolution"] = UIUtils.getScreenResolution(context)
        params["ao-host-version-code"] = AoEnv.getHostUpdateVersionCode().toString()
        params["ao-biz-name"] = AoEnv.bizSdkName
        params["ao-biz-version"] = AoEnv.bizSdkVersionName
        params["ao-biz-version-code"] = AoEnv.bizSdkVersionCode.toString()

        // Extras are written after the fixed keys, so an extra named ao-channel replaces the AoEnv
        // channel value.
        if (appendParams.isNotEmpty()) {
            for (entry in appendParams) {
                params[entry.key] = entry.value.invoke()
            }
        }
    }

    internal fun appendSdkExtraParams(params: Map<String, () -> String>) {
        // putAll replaces the supplier of a key that is already registered, and entries are never
        // removed.
        appendParams.putAll(params)
    }
}
