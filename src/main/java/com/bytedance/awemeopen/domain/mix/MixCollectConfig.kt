/*
 * Holds callbacks for a collect action: tokenSource is lateinit and must be set before use, while
 * the outcome handlers may stay null.
 */
package com.bytedance.awemeopen.domain.mix

import com.bytedance.awemeopen.domain.base.Continuable

class MixCollectConfig {
    lateinit var tokenSource: ((String?) -> Unit) -> Unit
    var loginExpire: ((Continuable) -> Unit)? = null
    var success: ((String) -> Unit)? = null
    var fail: ((String) -> Unit)? = null
    var noNetwork: ((String) -> Unit)? = null
}
