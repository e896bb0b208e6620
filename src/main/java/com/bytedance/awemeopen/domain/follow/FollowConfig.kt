/*
 * Bundles the token source, user lookup, server record and result callbacks that a follow or
 * unfollow request reads.
 */
package com.bytedance.awemeopen.domain.follow

import com.bytedance.awemeopen.domain.base.Continuable

class FollowConfig {
    lateinit var tokenSource: ((String?) -> Unit) -> Unit
    lateinit var userHolder: () -> String
    var serverRecord: FollowServerRecord? = null
    var success: ((String) -> Unit)? = null
    var fail: ((String, Int) -> Unit)? = null
    var loginExpire: ((Continuable) -> Unit)? = null
    var noNetwork: ((String) -> Unit)? = null
}
