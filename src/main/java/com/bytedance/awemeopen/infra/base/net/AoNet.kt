package com.bytedance.awemeopen.infra.base.net

import android.app.Application
import com.bytedance.awemeopen.infra.base.context.AoContext
import com.bytedance.awemeopen.infra.base.net.commonparam.CommonNetworkParamsProvider
import com.bytedance.awemeopen.infra.base.net.download.AoDownloadCallback
import com.bytedance.awemeopen.infra.base.net.download.AoDownloadRequest
import com.bytedance.awemeopen.infra.base.net.download.AoDownloadResponse
import com.bytedance.awemeopen.infra.base.net.download.BdpDownloadModule
import com.bytedance.awemeopen.infra.base.net.mime.ByteArrayRequestBody
import com.bytedance.awemeopen.infra.base.net.mime.FormUrlEncodedRequestBody
import com.bytedance.awemeopen.infra.base.net.mime.JsonEmptyBodyRequestBody
import com.bytedance.awemeopen.infra.base.net.mime.JsonRequestBody
import com.bytedance.awemeopen.infra.base.net.request.AoRequestCallback
import com.bytedance.awemeopen.infra.base.net.request.AoRequestModule
import com.bytedance.awemeopen.infra.base.net.upload.AoUploadCallback
import com.bytedance.awemeopen.infra.base.net.upload.AoUploadModule
import com.bytedance.awemeopen.infra.base.net.upload.AoUploadRequest
import org.json.JSONException
import org.json.JSONObject

/**
 * 网络请求，上传，下载的统一入口。
 */
object AoNet {

    /**
     * 开发者要上传上去的OpenId。
     */
    var openId: () -> String? = { "" }

    /**
     * 开发者要上传上去的AccessToken。
     */
    var accessToken: () -> String? = { "" }

    /**
     * Resolved on first use rather than when AoNet loads, so AoContext must already hold the
     * application before any request, upload or download starts.
     */
    val baseContext: Application by lazy {
        AoContext.getApplication()
    }

    /**
     * 创建一个网络请求的调用。
     *
     * @param request 网络请求的请求参数。
     * @return 可执行的网络请求调用。
     */
    fun newCall(request: AoNetRequest): IAoNetCall =
        AoRequestModule.newCall(baseContext, request)

    /**
     * 使用异步的方式执行一个网络请求。
     *
     * @param request 网络请求的请求参数。
     * @param requestCallback 请求的回调。
     * @return 唯一标识这次请求的reqId。
     */
    fun queueRequest(request: AoNetRequest, requestCallback: AoRequestCallback?): Int {
        // The returned reqId is the value cancelRequest expects. Keep it if the call may need
        // cancelling.
        return AoRequestModule.queue(baseContext, request, requestCallback)
    }

    /**
     * 取消某个异步请求的请求执行。
     *
     * @param reqId 请求的唯一标识id。
     */
    fun cancelRequest(reqId: Int) {
        AoRequestModule.cancel(reqId)
    }

    /**
     * 向url位置的请求再发送一次get来源from的请求，这次请求会带上headers中的请求头。
     *
     * @param url 请求的url。
     * @param from 请求的来源。
     * @param headers 请求头。
     * @param callback 请求的回调。
     * @return 唯一标识这次请求的reqId。
     */
    fun get(
        url: String,
        from: AoFromSource,
        headers: Map<String, String>,
        callback: AoRequestCallback
    ): Int {
        // Runs asynchronously: the result arrives through callback and only the reqId is returned
        // here.
        val request = AoNetRequest.Builder(url, from)
            .setHeaders(headers)
            .get()
            .build()
        return queueRequest(request, callback)
    }

    /**
     * 向url位置的请求再发送一次get来源default_的请求，headers不为空时会带上其中的请求头。
     *
     * @param url 请求的url。
     * @param headers 请求头。
     * @return 请求的响应。
     */
    fun get(url: String, headers: Map<String, String>? = null): AoNetResponse {
        // A non-null map goes to the get overload whose addHostCommonParams defaults to false.
        // Both branches run synchronously with the default_ source.
        return if (headers == null) {
            get(url, AoFromSource.default_)
        } else {
            get(url, AoFromSource.default_, headers)
        }
    }

    /**
     * *向url位置的请求再发送一次get来源from的请求。
     *
     * @param url 请求的url。
     * @param from 请求的来源。
     * @return 请求的响应。
     */
    fun get(url: String, from: AoFromSource): AoNetResponse {
        // Blocks the caller until the response is available, like every overload here that returns
        // AoNetResponse.
        return newCall(AoNetRequest.Builder(url, from).get().build()).execute()
    }

    /**
     * *向url位置的请求再发送一次get来源from的请求，这次请求会带上headers中的请求头。
     *
     * @param url 请求的url。
     * @param headers 请求头。
     * @param timeout 请求参数中连接超时，读超时，写超时的时间。
     * @return 请求的响应。
     */
    fun get(url: String, from: AoFromSource, headers: Map<String, String>, timeout: Long): AoNetResponse {
        // One timeout value is applied to connect, read and write alike. No separate limits are
        // possible through this overload.
        val request = AoNetRequest.Builder(url, from)
            .connectTimeOut(timeout)
            .readTimeOut(timeout)
            .writeTimeOut(timeout)
            .setHeaders(headers)
            .get()
            .build()
        return newCall(request).execute()
    }

    /**
     * *向url位置的请求再发送一次get来源from的请求，这次请求会带上headers中的请求头。
     *
     * @param url 请求的url。
     * @param headers 请求头。
     * @param addHostCommonParams 是否增加宿主公共参数。
     * @return 请求的响应。
     */
    fun get(url: String, from: AoFromSource, headers: Map<String, String>, addHostCommonParams: Boolean = false): AoNetResponse {
        // Host common parameters are added only when the caller passes true.
        val request = AoNetRequest.Builder(url, from)
            .setHeaders(headers)
            .addHostCommonParams(addHostCommonParams)
            .get()
            .build()
        return newCall(request).execute()
    }

    /**
     * 从url位置获取请求，不带请求头。
     *
     * @param url                 请求的url。
     * @return 请求的Json String响应。
     */
    fun getWithResponseStr(url: String): String? {
        // A one-argument call binds to this overload rather than the defaulted one below, because
        // Kotlin prefers the candidate that needs no default arguments.
        val response = get(url)
        // Yields null both on an unsuccessful status and on a missing body, so callers cannot tell
        // the two apart.
        return if (response.isSuccessful() && response.body != null) {
            response.stringBody()
        } else null
    }

    /**
     * 从url位置获取请求。
     *
     * @param url                 请求的url。
     * @param headerMap           请求头。
     * @return 请求的Json String响应。
     */
    fun getWithResponseStr(url: String, headerMap: Map<String, String> = emptyMap()): String? {
        // Even an empty headerMap takes the non-null headers branch of get.
        val response = get(url, headerMap)
        return if (response.isSuccessful() && response.body != null) {
            response.stringBody()
        } else null
    }

    /**
     * 从url位置获取请求。
     *
     * @param url                 请求的url。
     * @param headerMap           请求头。
     * @return 请求的Json String响应 & x-tt-logid。
     */
    fun getWithResponseStrAndLogId(url: String, headerMap: Map<String, String> = emptyMap()): Pair<String?, String?> {
        val response = get(url, headerMap)
        // Read before the success check so the log id is returned even when the request fails or
        // has no body.
        val logId = response.getHeaderString("x-tt-logid")
        return if (response.isSuccessful() && response.body != null) {
            response.stringBody() to logId
        } else null to logId
    }

    /**
     * 向url位置的请求再发送一次post来源from的请求，这次请求会带上headers中的请求头。
     * 对应的body类型为ByteArrayRequestBody。
     *
     * @param url 请求的url。
     * @param from 请求的来源。
     * @param data 请求的数据。
     * @param headers 请求头。
     * @param timeout 请求参数中连接超时，读超时，写超时的时间。
     * @param contentType 请求的Content-Type类型。
     * @param addHostCommonParams 是否增加宿主公共参数。
     * @return 请求的响应。
     */
    fun postBytes(
        url: String,
        from: AoFromSource,
        data: ByteArray,
        headers: Map<String, String>,
        timeout: Long,
        contentType: String? = null,
        addHostCommonParams: Boolean = false
    ): AoNetResponse {
        // A null contentType is passed through unchanged to ByteArrayRequestBody.
        val request = AoNetRequest.Builder(url, from)
            .connectTimeOut(timeout)
            .readTimeOut(timeout)
            .writeTimeOut(timeout)
            .post(ByteArrayRequestBody(contentType, data, null))
            .setHeaders(headers)
            .addHostCommonParams(addHostCommonParams)
            .build()
        return newCall(request).execute()
    }

    /**
     * post jsonBody到url位置。
     *
     * @param url 请求的url。
     * @param headerMap 请求头。
     * @param body Json String body。
     * @return 请求的Json String响应。
     */
    @Throws(JSONException::class)
    fun postWithResponseStr(url: String, headerMap: Map<String, String> = emptyMap(), body: String): String? {
        // JSONObject(body) throws JSONException on malformed input before any request is sent. The
        // body is returned whatever the status, and null only when it is missing.
        return postJson(url, AoFromSource.default_, JSONObject(body), headerMap).run {
            if (this.body == null) null else stringBody()
        }
    }

    /**
     * 向url位置的请求再发送一次post来源from的请求，这次请求会带上headers中的请求头。post中的编码类型时application/json
     * 对应的body类型为JsonRequestBody。
     *
     * @param url 请求的url。
     * @param from 请求的来源。
     * @param data 请求的数据。
     * @param headers 请求头。
     * @param callback 请求的回调。
     * @return 唯一标识这次请求的reqId。
     */
    fun postJson(
        url: String,
        from: AoFromSource,
        data: JSONObject,
        headers: Map<String, String>,
        callback: AoRequestCallback
    ): Int {
        // Like the other asynchronous overloads, this returns the reqId and delivers the response
        // through callback.
        val requestBody = JsonRequestBody(body = data)
        val request = AoNetRequest.Builder(url, from)
            .post(requestBody)
            .setHeaders(headers)
            .build()
        return queueRequest(request, callback)
    }

    /**
     * 向url位置的请求再发送一次post来源default_的请求，这次请求会带上headers中的请求头。post中的编码类型时application/json
     * 对应的body类型为JsonRequestBody。
     *
     * @param url 请求的url。
     * @param headers 请求头。
     * @param jsonParams 请求的数据。
     * @return 请求的响应。
     */
    fun postJSON(url: String, headers: Map<String, String>, jsonParams: JSONObject): AoNetResponse {
        // The parameter order differs from postJson: headers come before jsonParams here.
        return postJson(url, AoFromSource.default_, jsonParams, headers)
    }

    /**
     * 向url位置的请求再发送一次post来源from的请求，这次请求会带上headers中的请求头。post中的编码类型时application/json
     * 对应的body类型为JsonEmptyBodyRequestBody。
     *
     * @param url 请求的url。
     * @param from 请求的来源。
     * @param headers 请求头。
     * @return 请求的响应。
     */
    fun postJson(url: String, from: AoFromSource, headers: Map<String, String>): AoNetResponse {
        // Sends a JSON post with no data of its own. JsonEmptyBodyRequestBody stands in for the
        // payload.
        val requestBody = JsonEmptyBodyRequestBody()
        val request = AoNetRequest.Builder(url, from)
            .setHeaders(headers)
            .post(requestBody)
            .build()
        return newCall(request).execute()
    }

    /**
     * 向url位置的请求再发送一次post来源from的请求。post中的编码类型时application/json
     * 对应的body类型为JsonRequestBody。
     *
     * @param url 请求的url。
     * @param from 请求的来源。
     * @param data 请求的数据。
     * @return 请求的响应。
     */
    fun postJson(url: String, from: AoFromSource, data: JSONObject): AoNetResponse {
        val requestBody = JsonRequestBody(body = data)
        val request = AoNetRequest.Builder(url, from)
            .post(requestBody)
            .build()
        return newCall(request).execute()
    }

    /**
     * 向url位置的请求再发送一次post来源from的请求，这次请求会带上headers中的请求头。post中的编码类型时application/json
     * 对应的body类型为JsonRequestBody。
     *
     * @param url 请求的url。
     * @param from 请求的来源。
     * @param data 请求的数据。
     * @param headers 请求头。
     * @return 请求的响应。
     */
    fun postJson(url: String, from: AoFromSource, data: JSONObject, headers: Map<String, String>): AoNetResponse {
        val requestBody = JsonRequestBody(body = data)
        val request = AoNetRequest.Builder(url, from)
            .post(requestBody)
            .setHeaders(headers)
            .build()
        return newCall(request).execute()
    }

    /**
     * 向url位置的请求再发送一次post来源from的请求，这次请求会带上headers中的请求头。post中的编码类型时application/json
     * 对应的body类型为JsonRequestBody。
     *
     * @param url 请求的url。
     * @param from 请求的来源。
     * @param data 请求的数据。
     * @param headers 请求头。
     * @param timeout 连接超时，读超时，写超时的时间。
     * @return 请求的响应。
     */
    fun postJson(
        url: String,
        from: AoFromSource,
        data: JSONObject,
        headers: Map<String, String>,
        timeout: Long
    ): AoNetResponse {
        val requestBody = JsonRequestBody(body = data)
        val request = AoNetRequest.Builder(url, from)
            .connectTimeOut(timeout)
            .readTimeOut(timeout)
            .writeTimeOut(timeout)
            .post(requestBody)
            .setHeaders(headers)
            .build()
        return newCall(request).execute()
    }

    /**
     * 向url位置的请求再发送一次post来源from的请求，这次请求会带上headers中的请求头。post中的编码类型时application/x-www-form-urlencoded
     * 对应的body类型为FormUrlEncodedRequestBody。
     *
     * @param url 请求的url。
     * @param from 请求的来源。
     * @param headers 请求头。
     * @param data 请求的数据。
     * @param callback 请求的回调。
     * @return 唯一标识这次请求的reqId。
     */
    fun postUrlEncode(
        url: String,
        from: AoFromSource,
        headers: Map<String, String>,
        data: Map<String, String>?,
        callback: AoRequestCallback
    ): Int {
        val requestBody = FormUrlEncodedRequestBody()
        // A null data map still sends the post, with a form body that has no fields.
        data?.let {
            requestBody.addFields(data)
        }
        val request = AoNetRequest.Builder(url, from)
            .post(requestBody)
            .setHeaders(headers)
            .build()
        return queueRequest(request, callback)
    }

    /**
     * 向url位置的请求再发送一次post来源from的请求，这次请求会带上headers中的请求头。post中的编码类型时application/x-www-form-urlencoded
     * 对应的body类型为FormUrlEncodedRequestBody。
     *
     * @param url 请求的url。
     * @param from 请求的来源。
     * @param headers 请求头。
     * @param data 请求的数据。
     * @return 请求的响应。
     */
    fun postUrlEncode(
        url: String,
        from: AoFromSource,
        headers: Map<String, String>,
        data: Map<String, String>?
    ): AoNetResponse {
        val requestBody = FormUrlEncodedRequestBody()
        // As in the asynchronous overload, null data leaves the form body empty instead of
        // skipping the request.
        data?.let {
            requestBody.addFields(data)
        }
        val request = AoNetRequest.Builder(url, from)
            .post(requestBody)
            .setHeaders(headers)
            .build()
        return newCall(request).execute()
    }

    /**
     * 向url位置的请求再发送一次post来源from的请求。post中的编码类型时application/x-www-form-urlencoded
     * 对应的body类型为FormUrlEncodedRequestBody。
     *
     * @param url 请求的url。
     * @param from 请求的来源。
     * @param data 请求的数据。
     * @param addHostCommonParams 是否增加宿主公共参数。
     * @return 请求的响应。
     */
    fun postUrlEncode(
        url: String,
        from: AoFromSource,
        data: Map<String, String>?,
        addHostCommonParams: Boolean = false
    ): AoNetResponse {
        val requestBody = FormUrlEncodedRequestBody()
        data?.let {
            requestBody.addFields(data)
        }
        // This overload sets no headers. Only the form fields and, if requested, host common
        // parameters are sent.
        val request = AoNetRequest.Builder(url, from)
            .post(requestBody)
            .addHostCommonParams(addHostCommonParams)
            .build()
        return newCall(request).execute()
    }

    /**
     * 向url位置的请求再发送一次post来源default_的请求，这次请求会带上headers中的请求头。post中的编码类型时application/x-www-form-urlencoded
     * 对应的body类型为FormUrlEncodedRequestBody
     *
     * @param url 请求的url。
     * @param params 请求的数据。
     * @param headers 请求头。
     * @return 请求的响应。
     */
    fun postUrlEncoded(url: String, headers: Map<String, String>, params: Map<String, String>): AoNetResponse {
        // A non-null params map is always given here, so the form body always receives its fields.
        return postUrlEncode(url, AoFromSource.default_, headers, params)
    }

    /**
     * 向一个url位置发送离线下载的请求。
     *
     * @param request 离线下载的请求参数。
     * @param requestCallback 下载的回调。
     * @return 唯一标识这次下载的downloadId。
     */
    fun queueDownload(request: AoDownloadRequest, requestCallback: AoDownloadCallback?): Int {
        // The returned downloadId is what cancelDownload takes.
        return BdpDownloadModule.queue(baseContext, request, requestCallback)
    }

    /**
     * 取消某个离线下载的请求执行。
     *
     * @param downloadId 唯一标识离线下载的downloadId。
     */
    fun cancelDownload(downloadId: Int) {
        BdpDownloadModule.cancel(downloadId)
    }

    /**
     * 使用同步的方式执行一个离线下载的请求。
     *
     * @param request 离线下载的请求参数。
     * @return 下载的响应。
     */
    fun executeDownload(request: AoDownloadRequest): AoDownloadResponse {
        // Blocks until the download finishes and returns its response.
        return BdpDownloadModule.execute(baseContext, request)
    }

    /**
     * 向一个url位置发送上传文件的请求。
     *
     * @param request 上传的请求参数。
     * @param requestCallback 上传的回调。
     * @return 唯一标识这次上传的uploadId。
     */
    fun queueUpload(request: AoUploadRequest, requestCallback: AoUploadCallback?): Int {
        // The returned uploadId is what cancelUpload takes.
        return AoUploadModule.queue(baseContext, request, requestCallback)
    }

    /**
     * 取消某个上传的请求执行。
     *
     * @param uploadId 唯一标识上传的uploadId。
     */
    fun cancelUpload(uploadId: Int) {
        AoUploadModule.cancel(uploadId)
    }

    /**
     * 使用同步的方式执行一个上传文件的请求。
     *
     * @param request 上传的请求参数。
     * @return 上传的响应。
     */
    fun executeUpload(request: AoUploadRequest): AoNetResponse {
        // Blocks until the upload completes. Unlike executeDownload, it returns a plain
        // AoNetResponse.
        return AoUploadModule.execute(baseContext, request)
    }

    /**
     * 为请求增加默认参数
     *
     * @param params 请求的数据。
     */
    fun appendSdkExtraParams(params: Map<String, () -> String>) {
        // Values are suppliers rather than fixed strings, so each entry yields its text only when
        // the supplier is called.
        CommonNetworkParamsProvider.appendSdkExtraParams(params)
    }

}
