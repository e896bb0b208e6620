package com.bytedance.awemeopen.biz.carplay.feed.pages.watch.controllers.interactive

import com.bytedance.awemeopen.biz.carplay.base.arch.controller.IViewController
import com.bytedance.awemeopen.bizmodels.feed.Aweme

/**
 * Like, collect, follow and comment actions of a feed page. A null aweme means the page's
 * current item.
 */
interface IInteractiveController : IViewController {

    fun digg(aweme: Aweme? = null, onDiggAnim: (() -> Unit)? = null)

    fun undigg(aweme: Aweme? = null, onDiggAnim: (() -> Unit)? = null)

    /**
     * 双击点赞，x/y 为触摸位置
     */
    fun doubleClickDigg(aweme: Aweme? = null, x: Float? = null, y: Float? = null)

    fun showLikeView(x: Float, y: Float)

    fun diggAnim(aweme: Aweme? = null)

    fun undiggAnim(aweme: Aweme? = null)

    fun collect(aweme: Aweme? = null)

    fun cancelCollect(aweme: Aweme? = null)

    fun follow(aweme: Aweme? = null)

    fun unfollow(aweme: Aweme? = null)

    fun openCommentList(aweme: Aweme? = null)

    fun closeCommentList()
}
