/*
 * Fetches a chosen set of feed items by aweme id and host gid and hands the result to a
 * PreloadAwemeCallback. request forwards to innerRequest, which builds the query from the device
 * id and the ids, sends client-supplied params as JSON headers, and runs the GET on the caller's
 * thread. The body is parsed into a PreloadAwemeList, each author gets its open id, and items are
 * optionally reordered by orderStr. invokeCallback then reports success or failure, either
 * directly or posted through AoPool.runOnUIThread, as set by callBackInvokeInUIThread.
 */
package com.bytedance.awemeopen.domain.feed.preload.aweme

import android.text.TextUtils
import com.bytedance.awemeopen.bizmodels.feed.Aweme
import com.bytedance.awemeopen.bizmodels.feed.PreloadAwemeList
import com.bytedance.awemeopen.domain.base.repo.BaseParamOpt
import com.bytedance.awemeopen.domain.base.repo.GsonHolder
import com.bytedance.awemeopen.domain.base.repo.OPEN_AWEME_BASE_URL
import com.bytedance.awemeopen.domain.base.repo.RepoResult
import com.bytedance.awemeopen.domain.base.template.PreloadAwemeCallback
import com.bytedance.awemeopen.infra.base.env.AoEnv
import com.bytedance.awemeopen.infra.base.net.AoNet
import com.bytedance.awemeopen.infra.base.task.AoPool
import org.json.JSONObject

class AosAwemeRequesterImpl(
    private val callBackInvokeInUIThread: Boolean
) {
    private val specifiedItemsUrl = OPEN_AWEME_BASE_URL + "/aweme/open/export_sdk/specified/items"

    //指定aid list和gid list实现精准拉取的EXPORT SDK接口
    private fun innerRequest(
        aidParam: List<String>, awemeIdStr: String?, hostGidStr: String?,
        gidParam: List<String>,
        localParams: String?,
        clientParams: Map<String, String?>?, orderStr: String?,
        callback: PreloadAwemeCallback?
    ) {
        // Both start null so the callback gets whatever was reached before a failure; any
        // exception below, including a JSON parse failure, lands in error.
        var error: Exception? = null
        var data: PreloadAwemeList? = null
        try {
            val paramsMap = LinkedHashMap<String, String>()

            val deviceId = AoEnv.getDeviceId()
            if (!TextUtils.isEmpty(deviceId)) {
                paramsMap["device_id"] = deviceId
            }

            if (aidParam.isNotEmpty()) {
                paramsMap["aweme_ids"] = list2ids(aidParam)
            }
            if (gidParam.isNotEmpty()) {
                paramsMap["host_gids"] = list2ids(gidParam)
            }

            // A non-null string overrides the value built from the list, e.g. aidParam ["1","2"]
            // with awemeIdStr "9" sends aweme_ids=9.
            if (awemeIdStr != null) {
                paramsMap["aweme_ids"] = awemeIdStr
            }
            if (hostGidStr != null) {
                paramsMap["host_gids"] = hostGidStr
            }
            paramsMap["ao_op_feed_type"] = "specified"
            val paramsUrl = BaseParamOpt.parse(specifiedItemsUrl, paramsMap)
            val clientParamsObj = JSONObject()
            if (clientParams != null) {
                for (key in clientParams.keys) {
                    // Null values are sent as empty strings so each key still appears in the
                    // header JSON.
                    clientParamsObj.put(key, clientParams[key] ?: "")
                }
            }

            val resultStr = AoNet.getWithResponseStr(
                paramsUrl,
                mapOf(
                    "ao-host-custom-params" to JSONObject().put(
                        "host_client_local_params",
                        localParams ?: ""
                    ).toString(),
                    "ao-host-client-params" to clientParamsObj.toString()
                )
            )
            if (resultStr != null) {
                data = GsonHolder.gson.fromJson(resultStr, PreloadAwemeList::class.java)
                data?.items?.forEach { aweme ->
                    val auth = aweme.author
                    if (auth != null) {
                        // An author's openId falls back to "" when the item's extra carries no
                        // open_id.
                        auth.openId = aweme.extra.open_id ?: ""
                    }
                }
                // reorder the returned items to follow the requested id order
                val sortAweme = ArrayList<Aweme>()
                // Each id in orderStr pulls its matching items in that order, e.g. orderStr "b,a"
                // over items [a,b,c] gives [b,a]; c is dropped, and a repeated id adds its item
                // twice.
                val orderSeries = orderStr?.splitToSequence(",")
                orderSeries?.forEachIndexed { index, oid ->
                    data?.items?.forEach { item ->
                        if (item.aid.isNotEmpty() && TextUtils.equals(item.aid, oid)) {
                            sortAweme.add(item)
                        }
                    }
                }
                // When no item matches orderStr, or orderStr is null, the server's order is kept.
                if (sortAweme.isNotEmpty()) {
                    data?.items = sortAweme
                }

            } else {
                // A null body counts as a failure even though no exception was thrown.
                error = Exception("fetchFeed but got empty body result")
            }
        } catch (e: Exception) {
            error = e
        }

        if (callBackInvokeInUIThread) {
            AoPool.runOnUIThread {
                invokeCallback(data, error, callback)
            }
        } else {
            invokeCallback(data, error, callback)
        }
    }


    private fun invokeCallback(
        list: PreloadAwemeList?,
        e: Exception?,
        callback: PreloadAwemeCallback?
    ) {
        // The success lambda stamps every item with the list-level logPb and passes the list's
        // contentSdkFilterItems through; a null items list is reported as an empty list.
        RepoResult(list, e).then({ data ->
            val finalItems = data.items ?: ArrayList<Aweme>()
            for (aweme in finalItems) {
                aweme.logPb = data.logPb
            }
            callback?.onSuccess(finalItems, list?.contentSdkFilterItems)
        }, { error, retCode ->

            callback?.onFail(error, retCode)
        })
    }

    fun request(
        aidParam: List<String>, awemeIdStr: String? = null, hostGidStr: String? = null,
        gidParam: List<String>,
        localParams: String? = null,
        clientParams: Map<String, String?>? = null, orderStr: String? = null,
        callback: PreloadAwemeCallback?
    ) {
        innerRequest(
            aidParam, awemeIdStr, hostGidStr, gidParam, localParams, clientParams,
            orderStr,
            callback
        )
    }

    companion object {
        private const val TAG = "AosAwemeRequesterImpl"
        /**
         * Joins every aid with commas, empty ones included, e.g. aids "1","","2" give "1,,2"; an
         * empty list gives "".
         */
        fun awemeList2ids(param: List<Aweme>): String {
            var ret = ""
            param.forEachIndexed { index, aweme ->
                ret += aweme.aid
                if (index != param.size - 1)
                    ret += ","
            }
            return ret
        }

        /**
         * Skips null or empty ids and only adds a comma between kept ids, e.g. ["","1","","2"]
         * gives "1,2".
         */
        fun list2ids(param: List<String>): String {
            var ret = ""
            param.forEachIndexed { index, id ->
                if (!id.isNullOrEmpty()) {
                    if (ret.isNotEmpty())
                        ret += ","
                    ret += id
                }

            }
            return ret
        }
    }
}
