/*
 * Performs two blocking share requests and parses their JSON replies with Gson. Each reply is
 * checked in the same order: transport error, then HTTP status, then the payload's error code and
 * its required field. Every outcome, including thrown exceptions, is returned as an
 * AoThrowableResult instead of propagating. Callers need to run these calls off the main thread,
 * as InternalShareDomain does.
 */
package com.bytedance.awemeopen.domain.share

import com.bytedance.awemeopen.bizmodels.share.CommandShareResult
import com.bytedance.awemeopen.bizmodels.share.ShortLinkShareResult
import com.bytedance.awemeopen.infra.base.net.AoNet
import com.bytedance.awemeopen.infra.support.AoThrowableResult
import com.google.gson.Gson

import java.net.URLEncoder

internal object InternalShareRepository {

    /**
     * A single Gson instance serves both parsers.
     */
    private val gson = Gson()

    fun getCommandShare(aid: String): AoThrowableResult<CommandShareResult> {
        return try {
            // The id is sent both as object_id and inside the schema string. For example, aid 42
            // gives object_id 42 and a schema ending in detail/42?aweme_type=0.
            val resp = AoNet.postUrlEncoded(
                    "https://content-open.douyin.com/aweme/open/export_sdk/gen/command",
                    emptyMap(),
                    mapOf(
                            "copy_type" to "un_auto",
                            "object_id" to aid,
                            "schema" to "aweme://aweme/detail/$aid?aweme_type=0",
                            "schema_type" to "1",
                    ),
            )
            val throwable = resp.throwable
            if (throwable != null) return AoThrowableResult.failure(throwable)
            if (!resp.isSuccessful()) return AoThrowableResult.failure(RuntimeException("resp is fail"))

            val data = gson.fromJson(resp.stringBody(), CommandShareResult::class.java)
            // A reply with errNo 0 but a null data block or an empty tokenTemplate still counts as
            // a failure, so a success always carries a non-empty tokenTemplate.
            if (data.errNo != 0 || data.data?.tokenTemplate.isNullOrEmpty()) {
                return AoThrowableResult.failure(RuntimeException("tokenTemplate is empty"))
            }

            AoThrowableResult.success(data)
        } catch (t: Throwable) {
            // Any exception is logged and wrapped rather than rethrown. This includes a parse
            // error, or an empty reply that leaves data null and fails on the errNo check.
            t.printStackTrace()
            AoThrowableResult.failure(t)
        }
    }

    fun getShortLinkShare(shareUrl: String): AoThrowableResult<ShortLinkShareResult> {
        return try {
            // The whole share URL is encoded so it fits in one query parameter. For example, a&b=c
            // becomes a%26b%3Dc.
            val url = URLEncoder.encode(shareUrl)
            val resp = AoNet.get("https://content-open.douyin.com/aweme/open/export_sdk/gen/shorten?belong=aweme&target=$url")
            val throwable = resp.throwable
            if (throwable != null) return AoThrowableResult.failure(throwable)
            if (!resp.isSuccessful()) return AoThrowableResult.failure(RuntimeException("resp is fail"))

            val data = gson.fromJson(resp.stringBody(), ShortLinkShareResult::class.java)
            // Success requires both errNo 0 and a non-empty shortUrl.
            if (data.errNo != 0 || data.shortUrl.isEmpty()) {
                return AoThrowableResult.failure(RuntimeException("link is empty"))
            }

            AoThrowableResult.success(data)
        } catch (t: Throwable) {
            t.printStackTrace()
            AoThrowableResult.failure(t)
        }
    }
}
