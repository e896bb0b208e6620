/*
 * Resumes a follow or unfollow by open id once a token is available, acting as the Continuable
 * handed to config.loginExpire. processed reads the server record, sends the request on the IO
 * pool, then handles the result on the UI thread. On success it calls successThen with the open id
 * and new follow status before config.success. A result that does not match the requested action,
 * or a network error, goes to config.fail.
 */
package com.bytedance.awemeopen.domain.follow

import android.content.Context
import com.bytedance.awemeopen.domain.base.Continuable
import com.bytedance.awemeopen.infra.base.task.AoPool

internal class FollowContinueByOpenId(
    val context: Context,
    val openId: String,
    val type: Int,
    val follow: Boolean,
    val config: FollowConfig,
    val successThen: (String, Int) -> Unit
): Continuable {

    /**
     * Counts login-expired prompts; after the first, any later expiry reports failure instead of
     * prompting again.
     */
    internal var retryTime = 0

    override fun processed(token: String) {
        // Read on the calling thread before the switch to IO, so the request uses the record set
        // at call time.
        val serverRecord = config.serverRecord
        AoPool.executeIO {
            val from_pre = serverRecord?.fromPre
            val from_label = serverRecord?.fromLabel
            val key = serverRecord?.fromAction
            val repoResult = FollowRepository.feedFollowOrUnfollowByOpenId(
                context,
                openId,
                token,
                type,
                from_pre,
                from_label,
                key
            )
            AoPool.runOnUIThread {
                repoResult
                    .then({ result: FollowResult ->
                        if (follow) {
                            // The follow flag picks which check applies: followSuccess when
                            // following, unfollowSuccess when unfollowing.
                            if (result.followSuccess()) {
                                successThen(openId, result.followStatus)
                                config.success?.invoke("")
                            } else {
                                config.fail?.invoke("", -1)
                            }
                        } else {
                            if (result.unfollowSuccess()) {
                                successThen(openId, result.followStatus)
                                config.success?.invoke("")
                            } else {
                                config.fail?.invoke("", -1)
                            }
                        }
                    }, { e, httpCode ->
                        config.fail?.invoke(e?.message ?: "", httpCode)
                    }, {
                        // Login expired: ask for a new login once, then report failure
                        if (retryTime == 0) {
                            config.loginExpire?.invoke(this)
                            retryTime++
                        } else {
                            config.fail?.invoke("", -1)
                        }
                    })
            }
        }
    }
}
