/*
 * Bundles the callbacks a caller supplies: a token source plus success, failure, expired-login and
 * no-network handlers.
 */
package com.bytedance.awemeopen.domain.dislike

import com.bytedance.awemeopen.domain.base.Continuable

class DislikeConfig {
    /**
     * lateinit, so reading it before it is assigned throws UninitializedPropertyAccessException;
     * it is given a callback that receives a nullable token string.
     */
    lateinit var tokenSource: ((String?) -> Unit) -> Unit
    var success: (() -> Unit)? = null
    var fail: ((Exception?) -> Unit)? = null
    var loginExpire: ((Continuable) -> Unit)? = null
    var noNetwork: (() -> Unit)? = null
}
