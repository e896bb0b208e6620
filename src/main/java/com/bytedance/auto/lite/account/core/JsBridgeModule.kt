/*
 * Exposes native methods to web pages through a JS bridge: closing the view, opening a page in the
 * in-app web screen, logging out, reporting app and device info, and sending HTTP requests. The
 * bridge framework finds the methods by their annotations and calls them with a JsCallContext.
 * Sync methods return a BridgeSyncResult. app.fetch returns an async result whose invoke builds
 * the request and answers later through callContext.callback. getCommonApiParams feeds both
 * app.getApiParams and app.fetch, and the onBackCallback passed in is run by view.close and
 * cleared on unregistration.
 */
package com.bytedance.auto.lite.account.core

import android.content.Intent
import android.net.Uri
import com.bytedance.auto.lite.account.AccountManager
import com.bytedance.auto.lite.account.R
import com.bytedance.auto.lite.base.util.Utils
import com.bytedance.auto.lite.infra.core.applog.CubeAppLogger
import com.bytedance.auto.lite.infra.core.context.CubeContext
import com.bytedance.auto.lite.infra.core.env.CubeEnv
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite20.uishell.webview.WebActivity
import com.bytedance.frameworks.baselib.network.http.util.UrlBuilder
import com.bytedance.frameworks.baselib.network.http.util.UrlUtils
import com.bytedance.retrofit2.client.Header
import com.bytedance.sdk.account.api.call.AbsApiCall
import com.bytedance.sdk.account.api.response.CommonRequestResponse
import com.bytedance.sdk.account.impl.BDAccountDelegate
import com.bytedance.sdk.bridge.annotation.BridgeContext
import com.bytedance.sdk.bridge.annotation.BridgeMethodAsync
import com.bytedance.sdk.bridge.annotation.BridgeMethodSync
import com.bytedance.sdk.bridge.annotation.BridgeModuleOnUnRegister
import com.bytedance.sdk.bridge.annotation.BridgeParam
import com.bytedance.sdk.bytebridge.base.result.AbsBridgeAsyncResult
import com.bytedance.sdk.bytebridge.base.result.BridgeSyncResult
import com.bytedance.sdk.bytebridge.base.utils.Logger
import com.bytedance.sdk.bytebridge.web.context.JsCallContext
import com.google.gson.JsonSyntaxException
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException

/**
 * onBackCallback is a var so destroy can drop it; after that, view.close still reports success but
 * runs nothing.
 */
class JsBridgeModule(private var onBackCallback: Runnable?) {

    companion object {
        private const val TAG = "JsBridgeModule"

        //15秒超时
        const val MAX_TIMEOUT = 15 * 1_000L
    }

    /**
     * Builds a new map on each call with three keys; iid and install_id both carry the install id,
     * so callers see that value twice.
     */
    internal fun getCommonApiParams(): Map<String, String> {
        val commonParams = HashMap<String, String>()
        commonParams["iid"] = CubeAppLogger.installId()
        commonParams["device_id"] = CubeAppLogger.deviceId()
        commonParams["install_id"] = CubeAppLogger.installId()
        return commonParams
    }

    @BridgeMethodSync(value = "view.close", privilege = "public")
    fun close(
        @BridgeContext
        callContext: JsCallContext,
        @BridgeParam(value = "containerID") containerID: String?
    ): BridgeSyncResult {
        CubeLogger.d(TAG, "bridge close containerID:$containerID")
        onBackCallback?.run()
        return BridgeSyncResult.createSuccessResult(null)
    }

    @BridgeModuleOnUnRegister
    fun destroy() {
        onBackCallback = null
        CubeLogger.d(TAG, "bridge module destroy")
    }

    /**
     * The page's JSON call supplies the arguments: method defaults to GET, params to an empty JSON
     * object and needCommonParams to false. The returned object does nothing until the bridge
     * calls invoke, and results reach the page through callContext.callback rather than a return
     * value.
     */
    @BridgeMethodAsync(value = "app.fetch", privilege = "public")
    fun fetch(
        @BridgeContext
        callContext: JsCallContext,
        @BridgeParam(value = "url")
        url: String,
        @BridgeParam(value = "method", defaultString = "GET")
        method: String,
        @BridgeParam(value = "header")
        header: String,
        @BridgeParam(value = "params", defaultString = "{}")
        params: String,
        @BridgeParam(value = "data")
        data: String,
        @BridgeParam(value = "needCommonParams", defaultBoolean = false)
        needCommonParams: Boolean,
        @BridgeParam(value = "responseType")
        responseType: String
    ) = object : AbsBridgeAsyncResult() {

        override fun destroy() {
            Logger.d(TAG, "setClipboardData destroy")
        }

        override fun invoke() {
            CubeLogger.d(
                TAG,
                "fetch content: $url method $method params:$params headers:$header"
            )
            var urlWithQuery = url
            // paramsMap stays null when the JSON cannot be parsed or has no keys, and it is what
            // later travels as the request parameters.
            var paramsMap: MutableMap<String, String>? = null

            try {
                val queryParams = mutableMapOf<String, String>()
                // GET takes its values from params; any other method takes them from data. Each
                // value is turned into a string, so {"page":2,"flag":true} gives page=2 and
                // flag=true.
                val mutableParams = JSONObject(if (method == "GET") params else data)
                for (key in mutableParams.keys()) {
                    queryParams[key] = mutableParams[key].toString()
                }
                //需要添加commonParams
                if (needCommonParams) {
                    // The common ids are added after the page's values, so they replace a page key
                    // with the same name, such as device_id.
                    queryParams.putAll(getCommonApiParams())
                }
                //更新url query
                if (queryParams.isNotEmpty()) {
                    // UrlBuilder collects the pairs. Its params map, not urlWithQuery, is what the
                    // request uses.
                    val urlBuilder = UrlBuilder(url)
                    queryParams.forEach { (key, value) ->
                        urlBuilder.addParam(key, value)
                    }
                    urlWithQuery = urlBuilder.toString()
                    paramsMap = urlBuilder.params
                } else {
                    paramsMap = null
                }
            } catch (e: JsonSyntaxException) {
                CubeLogger.e(TAG, "fetch bridge JsonSyntaxException: $e")
            } catch (e: JSONException) {
                CubeLogger.e(TAG, "fetch bridge JSONException: $e")
            }

            // header参数
            val headList = ArrayList<Header>()
            // An empty header string means no extra headers; otherwise each top-level key becomes
            // one Header, with its value as a string.
            if (header.isNotEmpty()) {
                val mutableHeader = JSONObject(header)
                for (key in mutableHeader.keys()) {
                    headList.add(Header(key, mutableHeader[key].toString()))
                }
            }

            //拼接params
            val urlPair = try {
                // The pair from parseUrl supplies the base and relative path used below. An
                // IOException or a null result answers the page with an error that names the url.
                UrlUtils.parseUrl(url, paramsMap)
            } catch (ioException: IOException) {
                ioException.printStackTrace()
                null
            } ?: run {
                callContext.callback(BridgeSyncResult.createErrorResult("url解析异常", JSONObject().apply {
                    put("url", url)
                }))
                // Because run is inline, this return leaves invoke itself, so no request is sent.
                return
            }

            val baseUrl = urlPair.first
            val relativePath = urlPair.second
            // Only the log-off page's own host gets the session and device ids
            if (baseUrl != UrlUtils.parseUrl(CubeContext.getApplication().getString(R.string.account_logout_url), null).first) {
                callContext.callback(BridgeSyncResult.createErrorResult("host not allowed", JSONObject().apply {
                    put("url", url)
                }))
                return
            }

            // Turns the SDK's answer into a success result. status carries the response's error
            // field, and response carries its result text, or an empty string when there is none.
            // The page gets a success result even when the SDK reports an error code, so it must
            // check status itself.
            val callback = object : AbsApiCall<CommonRequestResponse?>() {
                override fun onResponse(response: CommonRequestResponse?) {
                    CubeLogger.d(
                        TAG,
                        "response code: ${response?.error} msg: ${response?.errorMsg}"
                    )
                    callContext.callback(
                        BridgeSyncResult.createSuccessResult(
                            JSONObject().apply {
                                put("status", response?.error)
                                put("response", response?.result ?: "")
                            }
                        )
                    )
                }
            }

            CubeLogger.d(
                TAG,
                "request urlPair baseUrl: $baseUrl relativePath $relativePath"
            )
            // Only GET and POST are sent. Both go to base plus path with addNetCommonParams
            // applied, while paramsMap and the headers are passed separately. Any other method is
            // answered with an error naming it, and the callback above is never used.
            when (method) {
                "GET" -> BDAccountDelegate.getCommonRequestProxy().doCommonGetRequestWithUrl(
                    CubeAppLogger.addNetCommonParams("$baseUrl$relativePath", true),
                    paramsMap,
                    headList,
                    callback
                )

                "POST" -> BDAccountDelegate.getCommonRequestProxy().doCommonPostRequestUrl(
                    CubeAppLogger.addNetCommonParams("$baseUrl$relativePath", true),
                    paramsMap,
                    headList,
                    callback
                )

                else -> {
                    callContext.callback(
                        BridgeSyncResult.createErrorResult(
                            "unsupported method except GET and POST",
                            JSONObject().apply { put("method", method) }
                        )
                    )
                }
            }

            // This log line is the only place urlWithQuery is read.
            CubeLogger.d(
                TAG,
                "request urlWithQuery: $urlWithQuery paramsMap $paramsMap headList $headList"
            )
        }
    }

    /**
     * Returns the same three ids that getCommonApiParams builds, as a flat JSON object.
     */
    @BridgeMethodSync(value = "app.getApiParams", privilege = "public")
    fun getApiParams(
        @BridgeContext
        callContext: JsCallContext,
    ): BridgeSyncResult {
        CubeLogger.d(TAG, "bridge close getApiParams")
        val data = JSONObject()

        getCommonApiParams().map {
            data.put(it.key, it.value)
        }
        return BridgeSyncResult.createSuccessResult(data)
    }

    @BridgeMethodSync(value = "app.getAppInfo", privilege = "public")
    fun getAppInfo(
        @BridgeContext
        callContext: JsCallContext,
    ): BridgeSyncResult {
        CubeLogger.d(TAG, "bridge getAppInfo")
        val data = JSONObject()
        // With no signed-in user, userInfo is null and user_id is sent as an empty string.
        val userInfo = AccountManager.instance().userInfo
        data.put("user_id", userInfo?.getUserIdStr() ?: "")
        data.put("aid", CubeEnv.getAppId().toString())
        data.put("appName", CubeEnv.getAppName())
        data.put("innerAppName", CubeEnv.getAppName())
        data.put("appVersion", CubeEnv.getVersionName())
        data.put("channel", CubeEnv.getChannel())
        data.put("device_id", CubeAppLogger.deviceId())
        data.put("versionCode", CubeEnv.getVersionName())
        data.put("netType", Utils.getNetworkType(CubeContext.getApplication()))
        // statusBarHeight is the fixed number 0, while aid and appVersonCode are converted to
        // strings before being sent.
        data.put("statusBarHeight", 0)
        data.put("appVersonCode", CubeEnv.getVersionCode().toString())
        data.put("os_version", Utils.getDeviceVersion()) // 设备系统版本
        data.put("device_platform", Utils.getDeviceOS()) // 设备平台
        data.put("install_id", CubeAppLogger.installId())
        CubeLogger.d(TAG, "bridge getAppInfo data:$data")
        return BridgeSyncResult.createSuccessResult(data)
    }

    @BridgeMethodSync(value = "app.logout", privilege = "public")
    fun logout(
        @BridgeContext
        callContext: JsCallContext,
    ): BridgeSyncResult {
        CubeLogger.d(TAG, "bridge app.logout")
        // The success result is returned as soon as AccountManager's logout() returns, without
        // reading any outcome from it.
        AccountManager.instance().logout()
        return BridgeSyncResult.createSuccessResult(null)
    }


    @BridgeMethodSync(value = "view.open", privilege = "public")
    fun open(
        @BridgeContext
        callContext: JsCallContext,
        @BridgeParam(value = "url")
        uri: String
    ): BridgeSyncResult {
        CubeLogger.d(TAG, "bridge open url:$uri")
        return try {
            val context = CubeContext.getApplication()
            val targetUri = Uri.parse(uri).getQueryParameter("url")
            val intent = Intent(context, WebActivity::class.java)
            intent.putExtra("url", targetUri)
            intent.putExtra("title", context.getString(R.string.account_title_logoff_agreement))
            // setPackage keeps the intent inside this app. NEW_TASK is required because the
            // activity is started from the application context rather than from an Activity.
            intent.setPackage(context.packageName)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            Utils.startActivity(context, intent)
            BridgeSyncResult.createSuccessResult(null)
        } catch (exception: Exception) {
            CubeLogger.e(TAG, "bridge open error: $exception")
            return BridgeSyncResult.createErrorResult("uri解析异常", JSONObject().apply {
                put("url", uri)
            })
        }
    }
}
