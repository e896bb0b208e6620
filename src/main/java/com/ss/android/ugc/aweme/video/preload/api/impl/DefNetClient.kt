/*
 * Default INetClient that does no network work: every startTask overload returns without sending a
 * request or calling its listener, and cancel does nothing.
 */
package com.ss.android.ugc.aweme.video.preload.api.impl

import com.ss.android.ugc.aweme.player.sdk.api.INetClient

import org.json.JSONObject

object DefNetClient : INetClient {
    override fun startTask(url: String?, listener: INetClient.CompletionListener?) {
    }

    /**
     * A new empty mutable map on each call, so entries a caller adds never carry over to later
     * calls.
     */
    override fun getRequestHeader(url: String?): MutableMap<String, String> {
        return mutableMapOf()
    }

    override fun startTask(
        url: String?,
        header: MutableMap<String, String>?,
        listener: INetClient.CompletionListener?
    ) {
    }

    override fun startTask(
        url: String?,
        header: MutableMap<String, String>?,
        postMap: JSONObject?,
        connectionTimeout: Int,
        listener: INetClient.CompletionListener?
    ) {
    }

    override fun cancel() {
    }

    /**
     * No OkHttp client: callers fall back to their own.
     */
    override fun getOKHttp3Client(): Any? {
        return null
    }
}
