/*
 * Declares author list and profile queries; every method returns nothing and delivers its result
 * through a callback, taking either an ArticleListParams or an open ID as input.
 */
package com.bytedance.awemeopen.common.service.author

import android.content.Context

import com.bytedance.awemeopen.bizmodels.profile.User
import com.bytedance.awemeopen.bizmodels.user.LoginConfig
import com.bytedance.awemeopen.common.service.IAoService
import com.bytedance.awemeopen.common.service.base.IRecyclable
import com.bytedance.awemeopen.domain.base.template.ObjectCallback

interface IAuthorService : IAoService, IRecyclable {
    fun getArticleList(context: Context, params: ArticleListParams, callback: ArticleListCallback)
    /**
     * Unlike the other list calls, this one also accepts an optional login config, which defaults
     * to null.
     */
    fun getMyFavouriteList(
        context: Context, params: ArticleListParams, callback: ArticleListCallback, loginConfig: LoginConfig? = null
    )

    fun getFavouriteList(context: Context, params: ArticleListParams, callback: ArticleListCallback)

    fun getUserProfileByOpenId(context: Context, openId: String, callback: ObjectCallback<User>)
}
