/*
 * Bundles the injected functions and callback used to fetch an article list: a repository call, a
 * token source, a session-expiry hook, a user supplier and a result callback.
 */
package com.bytedance.awemeopen.appserviceimpl.author

import android.content.Context
import com.bytedance.awemeopen.bizmodels.user.AccessTokenResult
import com.bytedance.awemeopen.common.service.author.ArticleListCallback
import com.bytedance.awemeopen.domain.author.ArticleList
import com.bytedance.awemeopen.domain.base.Continuable
import com.bytedance.awemeopen.domain.base.repo.RepoResult

class FondConfigList {
    /**
     * Must be assigned before first read, as must tokenSource and userHolder, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var fondRepo: (Context, String, Int, Long) -> RepoResult<ArticleList>
    /** session失效回调 */
    var loginExpire: ((Continuable) -> Unit)? = null
    /** accessToken获取接口 */
    lateinit var tokenSource: ((AccessTokenResult?) -> Unit) -> Unit
    /**
     * Nullable with no default, so readers must handle it being unset.
     */
    var resultCallback: ArticleListCallback? = null
    lateinit var userHolder: () -> String
}
