/*
 * Runs a dislike for one video or a batch. It checks the network, gets a token from
 * config.tokenSource, calls DislikeRepo inside AoPool.executeIO, and routes the RepoResult to the
 * config callbacks through AoPool.runOnUIThread. At most one of success, fail, noNetwork or
 * loginExpire is called per attempt, and only if that callback is set. A needLogin result hands
 * loginExpire a Continuable that can retry the request once.
 */
package com.bytedance.awemeopen.domain.dislike

import android.content.Context

import com.bytedance.awemeopen.bizmodels.dislike.DislikeResult
import com.bytedance.awemeopen.domain.base.Continuable
import com.bytedance.awemeopen.domain.base.repo.RepoResult
import com.bytedance.awemeopen.infra.base.task.AoPool
import com.bytedance.awemeopen.infra.util.NetworkUtils

class DislikeDomain {
    /**
     * Maps the repository result onto the callbacks. A saved result calls success, an unsaved
     * result calls fail with null, an error calls fail with its exception, and needLogin calls
     * loginExpire if a Continuable was given, otherwise fail with null.
     */
    internal fun dealResultWithConfig(
        result: RepoResult<DislikeResult>,
        config: DislikeConfig,
        continuable: Continuable?
    ) {
        AoPool.runOnUIThread {
            result.then(
                success = { dislikeResult ->
                    if (dislikeResult.isSaved) {
                        config.success?.invoke()
                    } else {
                        config.fail?.invoke(null)
                    }
                },
                fail = { exception, _ ->
                    config.fail?.invoke(exception)
                },
                needLogin = {
                    if (continuable != null) {
                        config.loginExpire?.invoke(continuable)
                    } else {
                        config.fail?.invoke(null)
                    }
                }
            )
        }
    }

    /**
     * Both overloads make the blocking repository call on the IO pool and leave callback dispatch
     * to dealResultWithConfig.
     */
    private fun dislikeInner(
        context: Context,
        dm: DislikeModelDm,
        token: String, config: DislikeConfig, continuable: Continuable?
    ) {
        AoPool.executeIO {
            val result = DislikeRepo.dislike(context, dm, token)
            dealResultWithConfig(result, config, continuable)
        }
    }

    private fun dislikeInner(
        context: Context,
        list: List<DislikeModelDm>,
        token: String,
        config: DislikeConfig,
        continuable: Continuable?
    ) {
        AoPool.executeIO {
            val result = DislikeRepo.dislike(context, list, token)
            dealResultWithConfig(result, config, continuable)
        }
    }

    fun dislike(
        context: Context,
        dislikeModelDm: DislikeModelDm, config: DislikeConfig
    ) {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            config.noNetwork?.invoke()
            return
        }
        // The token arrives through a callback. If it is null or empty, fail is called with null
        // and no request is sent.
        config.tokenSource.invoke { token ->
            val fromToken = token
            if (fromToken.isNullOrEmpty()) {
                config.fail?.invoke(null)
            } else {
                // The retry built here passes a null Continuable, so if the new token is also
                // rejected, needLogin ends in fail rather than another loginExpire.
                val continuable = object : Continuable {
                    override fun processed(token: String) {
                        dislikeInner(context, dislikeModelDm, token, config, null)
                    }
                }
                dislikeInner(context, dislikeModelDm, fromToken, config, continuable)
            }
        }
    }

    /**
     * Same flow as the single-item overload, but the whole list goes out in one request with one
     * shared result.
     */
    fun dislike(
        context: Context,
        dislikeModelDms: List<DislikeModelDm>, config: DislikeConfig
    ) {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            config.noNetwork?.invoke()
            return
        }
        config.tokenSource.invoke { token ->
            val fromToken = token
            if (fromToken.isNullOrEmpty()) {
                config.fail?.invoke(null)
            } else {
                val continuable = object : Continuable {
                    override fun processed(token: String) {
                        dislikeInner(context, dislikeModelDms, token, config, null)
                    }
                }
                dislikeInner(context, dislikeModelDms, fromToken, config, continuable)
            }
        }
    }
}
