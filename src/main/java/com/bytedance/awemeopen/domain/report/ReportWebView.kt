/*
 * Hosts a report web page in a WebView and links it to native code through a JavaScript bridge
 * object named "AoSDKAndroid". Page scripts pass JSON commands to JSHandler.onWebExecute. A
 * "request" command is sent through AoNet on the IO pool, and its outcome is returned by calling a
 * named window function on the UI thread. "closeWindow" is passed to webReportCallback. The
 * WebViewClient shares mCurrentUrl and mCurrentContainsError across page start, error and finish,
 * so each page load reports one outcome to webReportCallback, and navigation is kept to the
 * current page's host.
 */
package com.bytedance.awemeopen.domain.report

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.webkit.ConsoleMessage
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.annotation.Keep

import com.bytedance.awemeopen.domain.base.repo.OPEN_AWEME_BASE_URL
import com.bytedance.awemeopen.infra.base.env.AoEnv
import com.bytedance.awemeopen.infra.base.log.AoLogger
import com.bytedance.awemeopen.infra.base.net.AoFromSource
import com.bytedance.awemeopen.infra.base.net.AoNet
import com.bytedance.awemeopen.infra.base.net.AoNetResponse
import com.bytedance.awemeopen.infra.base.task.AoPool
import com.bytedance.awemeopen.infra.util.ActivityUtil

import org.json.JSONObject

import java.util.Locale

@SuppressLint("SetJavaScriptEnabled")
class ReportWebView(val activity: Activity, val webReportCallback: WebReportCallback): WebView(activity) {

    companion object {
        private const val TAG = "ReportWebView"

        /**
         * Builds a string map from the top-level keys of a flat JSON object, so the page can
         * supply HTTP headers; a null object gives an empty map, and optString turns non-string
         * values into their string form.
         */
        fun json2Map(json: JSONObject?): Map<String, String> {
            val map: MutableMap<String, String> = mutableMapOf()
            if (json != null) {
                json.keys()?.forEach { key ->
                    map[key] = json.optString(key, "")
                }
            }
            return map
        }


    }

    /**
     * Main-document URL of the load in progress, set in onPageStarted and compared in
     * onReceivedError and shouldOverrideUrlLoading.
     */
    private var mCurrentUrl: String? = null
    /**
     * Set when the current load hits a critical error, so onPageFinished, which still fires after
     * errors, does not also report SUCCESS.
     */
    private var mCurrentContainsError = false

    init {
        // Page scripts reach the handler as window.AoSDKAndroid.onWebExecute(jsonString).
        addJavascriptInterface(JSHandler(this), "AoSDKAndroid")

        settings.javaScriptEnabled = true
        settings.allowFileAccess = true
        settings.databaseEnabled = true
        settings.domStorageEnabled = true
        settings.setGeolocationEnabled(true)
        // The user agent embeds the device's Android release and model around a fixed browser
        // suffix.
        val userAgentString = "Mozilla/5.0 AwemeOpenSDK (Linux; Android+" + Build.VERSION.RELEASE +
            "; " + Build.MODEL + ") AppleWebKit/537.36 (KHTML, like Gecko) Chrome/47.0.2526.83 Mobile Safari/537.36"
        settings.userAgentString = userAgentString

        settings.loadsImagesAutomatically = true
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        // With LOAD_NO_CACHE every load is fetched from the network rather than from the WebView
        // cache.
        settings.cacheMode = WebSettings.LOAD_NO_CACHE

        settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        settings.savePassword = false
        settings.setSupportZoom(true)
        // A text zoom of 100 keeps the page's font size independent of the system font scale.
        settings.textZoom = 100


        scrollBarStyle = SCROLLBARS_OUTSIDE_OVERLAY
        isHorizontalScrollBarEnabled = true
        this.requestFocus()

        webChromeClient = object : WebChromeClient() {
            override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                consoleMessage?.let {
                    if (consoleMessage.messageLevel() == ConsoleMessage.MessageLevel.ERROR) {
                        AoLogger.e(TAG, consoleMessage.messageLevel(), consoleMessage.lineNumber(), consoleMessage.message())
                    } else {
                        AoLogger.i(TAG, consoleMessage.messageLevel(), consoleMessage.lineNumber(), consoleMessage.message())
                    }
                }

                // Logging only; the superclass result is returned so default console handling
                // stays unchanged.
                return super.onConsoleMessage(consoleMessage)
            }

            // fileChooserParams is ignored, so every chooser request offers images only; returning
            // true means the callback must be answered, which the result lambda does once.
            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                val intent = Intent(Intent.ACTION_GET_CONTENT)
                intent.addCategory(Intent.CATEGORY_OPENABLE)
                intent.type = "image/*"
                val contentIntent = Intent.createChooser(intent, "Image Chooser")
                ActivityUtil.startActivityWithResultCallback(
                    activity,
                    contentIntent
                ) { _, _, data ->
                    val uri = data?.data
                    // When no image is picked, data is null and null is passed on, which the
                    // WebView treats as a cancelled choice.
                    filePathCallback?.onReceiveValue(uri?.let { arrayOf(it) })
                }
                return true
            }
        }

        webViewClient = object :WebViewClient(){
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                mCurrentUrl = url
                // Each new load starts with no error recorded.
                mCurrentContainsError = false
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                AoLogger.i(TAG, url, "page finished")
                if (!mCurrentContainsError) {
                    webReportCallback.onLoadFinish(
                        StatusCode.SUCCESS, "")
                }
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                val requestUrl = request?.url?.toString()?.trimEnd('/') ?: ""
                val currentUrl = mCurrentUrl?.trimEnd('/')

                // Only a critical error on the main document ends the load as ERR_UNKNOWN; the
                // flag then suppresses the later SUCCESS.
                if (requestUrl == currentUrl && isCriticalError(error)) {
                    mCurrentContainsError = true
                    webReportCallback.onLoadFinish(
                        StatusCode.ERR_UNKNOWN, error?.toString() ?: "")
                }

                // errorCode and description are only readable from API 23.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    AoLogger.e(TAG, error?.errorCode, error?.description)
                }
                super.onReceivedError(view, request, error)
            }

            override fun shouldInterceptRequest(
                view: WebView?,
                request: WebResourceRequest?
            ): WebResourceResponse? {
                AoLogger.i(TAG, request?.method, request?.url)

                return super.shouldInterceptRequest(view, request)
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                request?.url?.toString()?.let {
                    // Only http and https links are handled here; other schemes fall through to
                    // the default behaviour.
                    if (it.startsWith("http")){
                        // Pages of other hosts do not load here, where the JS bridge is exposed
                        if (Uri.parse(it).host != mCurrentUrl?.let { url -> Uri.parse(url).host }) {
                            return true
                        }
                        // Extra environment headers are sent only when an environment config
                        // exists, with the channel name chosen per target URL.
                        val headers = AoEnv.getByteNetEnvConfig()?.let { config ->
                            mapOf(
                                config.envHeaderName to "1",
                                "x-tt-env" to config.getChannelName(it)
                            )
                        }
                        if (headers == null) {
                            view?.loadUrl(it)
                        } else {
                            view?.loadUrl(it, headers)
                        }
                        // Returning true after loading by hand stops the WebView from loading the
                        // same URL a second time.
                        return true
                    } else {
                        return super.shouldOverrideUrlLoading(view, request)
                    }
                }

                return super.shouldOverrideUrlLoading(view, request)
            }
        }

    }

    /**
     * Before API 23 the error code cannot be read, so every error counts as critical; a null error
     * also counts, and only the three listed codes are ignored.
     */
    private fun isCriticalError(error: WebResourceError?): Boolean {
        val ignoreErrors = arrayOf(
            WebViewClient.ERROR_UNSAFE_RESOURCE,
            WebViewClient.ERROR_UNSUPPORTED_SCHEME,
            WebViewClient.ERROR_UNSUPPORTED_AUTH_SCHEME
        )
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (error == null) return true
            return !ignoreErrors.contains(error.errorCode)
        }
        return true
    }

    /**
     * Returns true when a history step was consumed; false lets the caller run its own back
     * handling.
     */
    fun onBackPressed(): Boolean {
        if (canGoBack()) {
            goBack()
            return true
        }
        return false
    }

    @Keep
    class JSHandler(val webview: ReportWebView) {

        /**
         * Bridge methods run on a WebView background thread, not the UI thread, which is why
         * callback posts its script to the UI thread.
         */
        @JavascriptInterface
        @Keep
        fun onWebExecute(data: String) {
            try {
                AoLogger.i(TAG,"onWebExecute", data)
                // Malformed JSON throws, is caught below and only logged, so the page gets no
                // callback.
                val dataObj = JSONObject(data)
                val method = dataObj.optString("method")
                val param = dataObj.optJSONObject("param")
                val callbackName = dataObj.optString("callbackName")

                // Network work runs on the IO pool; a null response returns -1, success returns 0
                // with the body, and a failure returns the HTTP code and message.
                if (method == "request") {
                    AoPool.executeIO {
                        val response: AoNetResponse? = doRequest(param)
                        if (response == null) {
                            callback(-1, "fail:params invalid", JSONObject(), callbackName)
                        } else if (response.isSuccessful()) {
                            callback(0, "", response.jsonBody(), callbackName)
                        } else {
                            callback(
                                response.code,
                                response.message,
                                JSONObject(),
                                callbackName
                            )
                        }

                    }

                } else if (method == "closeWindow") {
                    // closeWindow sends no callback to the page.
                    webview.webReportCallback.onCloseReportView()
                }else {
                    // A method that is not handled gets -1, and the null JSON renders as the
                    // literal null in the script.
                    callback(-1, "not handled", null, callbackName)
                }

            } catch (e: Exception) {
                AoLogger.e(TAG,"error onWebExecute", e)
            }

        }


        private fun doRequest(json: JSONObject?): AoNetResponse? {
            if (json == null) {
                return null
            }

            // When the environment header name equals the given value, the production host prefix
            // is swapped for the alternate one before the prefix check.
            var url = json.optString("url")
            if (AoEnv.getByteNetEnvConfig()?.envHeaderName ==
                "x-use-boe") {
                url = url.replace("https://content-open.douyin.com", "http://open-boe.douyin.com")
            }

            // URLs outside OPEN_AWEME_BASE_URL return null, which onWebExecute reports as
            // "fail:params invalid".
            if (!url.startsWith(OPEN_AWEME_BASE_URL)) {
                AoLogger.w(TAG, "illegal jsb request:", url)
                return null
            }

            val method = json.optString("method")
            val header = json.optJSONObject("header")
            // A missing data object is sent as an empty JSON body.
            val data = json.optJSONObject("data") ?: JSONObject()
            // Only "post", in any case, sends a JSON POST; every other method, including an empty
            // one, is sent as GET with just the headers.
            return if (method.lowercase(Locale.getDefault()) == "post") {
                AoNet.postJson(
                    url,
                    AoFromSource.default_,
                    data,
                    json2Map(header)
                )
            } else {
                AoNet.get(
                    url,
                    json2Map(header)
                )
            }
        }

        // call callback function defined in js
        fun callback(code: Int, msg: String, json: JSONObject?, fn: String) {
            // For example, fn "cb", code 0, message "" and body {"a":1} give
            // window.cb(0,"",{"a":1}); quote escapes the message into a JS string literal.
            val js = "window.$fn($code,${JSONObject.quote(msg)},$json)"
            // evaluateJavascript must be called on the UI thread; the value the script returns is
            // only logged.
            AoPool.runOnUIThread {
                webview.evaluateJavascript(
                    js
                ) { AoLogger.i(TAG,js, it) }
            }
        }
    }

}
