/*
 * Fetches one page of a mix's videos, or a mix's details, over HTTP GET and parses the JSON with
 * the shared Gson instance. Both methods keep the status code, log id, body and exception in
 * locals, so ApiResultEventReporter gets whatever was reached even when a step throws. A parsed
 * object becomes a success. Anything else becomes failure code 1 for connection, socket or timeout
 * errors and 10000 for all other errors.
 */
package com.bytedance.awemeopen.domain.mix

import com.bytedance.awemeopen.domain.base.repo.ApiResultEventReporter
import com.bytedance.awemeopen.domain.base.repo.CheckItems
import com.bytedance.awemeopen.domain.base.repo.GsonHolder
import com.bytedance.awemeopen.domain.base.repo.OPEN_AWEME_BASE_URL
import com.bytedance.awemeopen.domain.base.repo.getLogId
import com.bytedance.awemeopen.domain.base.repo.toException
import com.bytedance.awemeopen.infra.base.net.AoNet
import com.bytedance.awemeopen.infra.support.AoCodeResult
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException

object MixRepository {

    private val MIX_AWEME_URL = OPEN_AWEME_BASE_URL + "/aweme/open/export_sdk/mix/aweme"

    private val MIX_DETAIL_URL = OPEN_AWEME_BASE_URL + "/aweme/open/export_sdk/mix/detail"

    fun getMixAwemeList(mixId: String, cursor: Int, count: Int): AoCodeResult<MixAwemeList> {
        var stringBody: String? = null
        var awemeList: MixAwemeList? = null
        var exception: Exception? = null
        var logId: String? = null
        var code = 0
        try {
            // cursor and count are passed to the server as given; MixDomain supplies them from its
            // caller.
            val resp = AoNet.get("$MIX_AWEME_URL?mix_id=$mixId&cursor=$cursor&count=$count")
            val throwable = resp.throwable
            logId = getLogId(resp)
            code = resp.code
            // With no throwable, a RuntimeException holding the code and logId is recorded, and it
            // always maps to failure code 10000.
            if (!resp.isSuccessful) {
                exception = throwable?.let {
                    it.toException()
                } ?: RuntimeException("code=${resp.code}, logId=$logId")
            } else {
                stringBody = resp.stringBody()
                val parsed = GsonHolder.gson.fromJson(stringBody, MixAwemeList::class.java)
                awemeList = parsed
                // Copies the response-level logPb onto each item, so an Aweme used on its own
                // still carries the log data of the page it came from.
                parsed.data?.list?.forEach {
                    it.logPb = parsed.logPb
                }
            }
        } catch (e: Exception) {
            // Covers both network failures and Gson parse errors; awemeList stays null unless
            // parsing had already finished.
            exception = e
        }

        // CheckItems hands the item list to the reporter for checking; getMixDetail passes none.
        ApiResultEventReporter.checkResult(
            MIX_AWEME_URL,
            awemeList,
            code,
            logId,
            stringBody,
            exception,
            CheckItems(awemeList?.data?.list)
        )

        // Success depends only on a non-null parsed object, and Gson returns null for an empty
        // body, so an empty 200 reply ends as failure code 10000.
        return if (awemeList != null) {
            AoCodeResult.success(awemeList)
        } else {
            // SocketTimeoutException is not a SocketException subclass, so it has to be listed on
            // its own; ConnectException is covered twice.
            val errorCode = if (exception is ConnectException
                || exception is SocketException
                || exception is SocketTimeoutException
            ) {
                1
            } else {
                10000
            }
            AoCodeResult.failure(errorCode)
        }
    }

    fun getMixDetail(mixId: String): AoCodeResult<MixDetail> {
        var stringBody: String? = null
        var mixDetail: MixDetail? = null
        var exception: Exception? = null
        var logId: String? = null
        var code = 0

        try {
            val resp = AoNet.get("$MIX_DETAIL_URL?mix_id=$mixId")
            val throwable = resp.throwable
            logId = getLogId(resp)
            code = resp.code
            if (!resp.isSuccessful) {
                exception = throwable?.let {
                    it.toException()
                } ?: RuntimeException("code=${resp.code}, logId=$logId")
            } else {
                stringBody = resp.stringBody()
                // Unlike the list call, no logPb is copied here, and the reporter gets no
                // CheckItems.
                mixDetail = GsonHolder.gson.fromJson(stringBody, MixDetail::class.java)
            }
        } catch (e: Exception) {
            exception = e
        }

        ApiResultEventReporter.checkResult(MIX_DETAIL_URL, mixDetail, code, logId, stringBody, exception)

        return if (mixDetail != null) {
            AoCodeResult.success(mixDetail)
        } else {
            val errorCode = if (exception is ConnectException
                || exception is SocketException
                || exception is SocketTimeoutException
            ) {
                1
            } else {
                10000
            }
            AoCodeResult.failure(errorCode)
        }
    }
}
