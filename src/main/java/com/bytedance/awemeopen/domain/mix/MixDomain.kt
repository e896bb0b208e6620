/*
 * Loads mix video pages and mix details, and sends collect and uncollect requests for a mix. Each
 * call first checks the network, then runs the repository call on the IO pool and hands the result
 * back on the UI thread. An in-memory map keeps the collect state for each mix. getCollectStatus
 * seeds it, and updateCollectStatus or a successful collect overwrites it. collect gets a token
 * asynchronously. If the login has expired, it gives the caller a Continuable for a single retry
 * with a fresh token.
 */
package com.bytedance.awemeopen.domain.mix

import android.content.Context
import com.bytedance.awemeopen.bizmodels.feed.Aweme
import com.bytedance.awemeopen.bizmodels.feed.CollectActionType
import com.bytedance.awemeopen.common.domain.R
import com.bytedance.awemeopen.domain.base.Continuable
import com.bytedance.awemeopen.domain.collect.CollectRepository
import com.bytedance.awemeopen.infra.base.task.AoPool
import com.bytedance.awemeopen.infra.support.AoCodeResult
import com.bytedance.awemeopen.infra.util.NetworkUtils

class MixDomain {

    /**
     * Holds the last known collect state for each mixId; a missing key means no state is known
     * yet.
     */
    private val collectMap = mutableMapOf<String, Boolean>()

    fun getMixAwemeList(
        context: Context,
        mixId: String,
        cursor: Int,
        count: Int,
        filter: (List<Aweme>?) -> List<Aweme>?,
        callback: (AoCodeResult<MixAwemeList>) -> Unit
    ) {
        // Failure code 1 is the same code MixRepository uses for connection errors, so callers see
        // one code for being offline before or during a request.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            callback(AoCodeResult.failure(1))
            return
        }
        AoPool.executeIO {
            val result = MixRepository.getMixAwemeList(mixId, cursor, count)
                .map {
                    // The filter gets the list after MixRepository has copied logPb onto each
                    // item; whatever it returns, including null, replaces the list.
                    it.data?.list = filter.invoke(it.data?.list)
                    it
                }
            AoPool.runOnUIThread {
                callback(result)
            }
        }
    }

    fun mixDetail(
        context: Context,
        mixId: String,
        callback: (AoCodeResult<MixDetail>) -> Unit
    ) {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            callback(AoCodeResult.failure(1))
            return
        }
        AoPool.executeIO {
            val result = MixRepository.getMixDetail(mixId)
            AoPool.runOnUIThread {
                callback(result)
            }
        }
    }

    fun updateCollectStatus(mixId: String, isCollect: Boolean) {
        collectMap[mixId] = isCollect
    }

    fun getCollectStatus(mixId: String, isCollect: Boolean): Boolean {
        // The first value stored wins: calling (m1, true) and then (m1, false) returns true both
        // times, until updateCollectStatus or a successful collect changes it.
        return collectMap[mixId] ?: isCollect.also {
            collectMap[mixId] = it
        }
    }

    fun collect(
        context: Context,
        mixId: String,
        isCollect: Boolean,
        config: MixCollectConfig
    ) {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            config.noNetwork?.invoke(context.getString(R.string.network_unavailable))
            return
        }
        // A null or empty token ends the call through fail with an empty message, and no request
        // is sent.
        config.tokenSource.invoke { token ->
            if (token.isNullOrEmpty()) {
                // No token available
                config.fail?.invoke("")
                return@invoke
            }
            // The first attempt carries a Continuable; the retry inside processed passes null, so
            // a second login expiry is reported as fail instead of asking again.
            dislikeInner(token, mixId, isCollect, config, object : Continuable {
                override fun processed(token: String) {
                    dislikeInner(token, mixId, isCollect, config, null)
                }
            })
        }
    }

    private fun dislikeInner(
        token: String,
        mixId: String,
        isCollect: Boolean,
        config: MixCollectConfig,
        continuable: Continuable?
    ) {
        AoPool.executeIO {
            val result =
                CollectRepository.feedCollectOrUnCollect(
                    token,
                    CollectActionType.MIX,
                    mixId,
                    isCollect
                )
            AoPool.runOnUIThread {
                result.then({
                    // A zero value from isCollect() counts as success, and only then is the cached
                    // state set to the requested isCollect.
                    if (it.isCollect() == 0) {
                        collectMap[mixId] = isCollect
                        config.success?.invoke("")
                    } else {
                        config.fail?.invoke("")
                    }
                }, { e, code ->
                    config.fail?.invoke("")
                }, {
                    if (continuable != null) {
                        config.loginExpire?.invoke(continuable)
                    } else {
                        config.fail?.invoke("")
                    }
                })
            }
        }
    }
}
