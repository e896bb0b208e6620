/*
 * Counterpart of CollectConfig for the collected-item list: the repository takes a Long, an Int
 * and two strings, results go to a CollectListCallback, and lateinit members must be set before
 * use.
 */
package com.bytedance.awemeopen.domain.collect.list

import com.bytedance.awemeopen.bizmodels.user.AccessTokenResult
import com.bytedance.awemeopen.domain.base.Continuable
import com.bytedance.awemeopen.domain.base.repo.RepoResult

class CollectConfigList {
    lateinit var collectRepo: (Long, Int, String, String) -> RepoResult<CollectListResult>
    lateinit var userHolder: () -> String
    var loginExpire: ((Continuable) -> Unit)? = null
    var resultCallback: CollectListCallback? = null
    lateinit var tokenSource: ((AccessTokenResult?) -> Unit) -> Unit
}
