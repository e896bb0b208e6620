/*
 * Mutable holder of the functions a collect operation is wired with; the lateinit members must be
 * assigned before they are read, or Kotlin throws UninitializedPropertyAccessException, while the
 * two nullable callbacks may stay unset.
 */
package com.bytedance.awemeopen.domain.collect

import com.bytedance.awemeopen.bizmodels.user.AccessTokenResult
import com.bytedance.awemeopen.domain.base.Continuable
import com.bytedance.awemeopen.domain.base.repo.RepoResult
import com.bytedance.awemeopen.infra.support.AoCodeResult

class CollectConfig {
    lateinit var collectRepo: (String, Int, String, Boolean) -> RepoResult<CollectResult>
    lateinit var userHolder: () -> String
    var loginExpire: ((Continuable) -> Unit)? = null
    var resultCallback: ((AoCodeResult<String>) -> Unit)? = null
    lateinit var tokenSource: ((AccessTokenResult?) -> Unit) -> Unit
}
