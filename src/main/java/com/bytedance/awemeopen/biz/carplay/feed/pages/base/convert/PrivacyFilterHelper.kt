/*
 * Decides whether a feed item may be shown by checking the aweme's privacy, author secrecy and
 * cookie flags; non-aweme entities always fail.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.base.convert

import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedAwemeItemEntity
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedItemEntity
import com.bytedance.awemeopen.bizmodels.feed.Aweme

object PrivacyFilterHelper {

    fun filterPrivacy(entity: FeedItemEntity): Boolean {
        if (entity !is FeedAwemeItemEntity) {
            return false
        }
        return filterPrivacy(entity.aweme)
    }
    /**
     * 作品公开、作者非私密且视频无需设置Cookie时返回true
     */
    fun filterPrivacy(aweme: Aweme): Boolean {
        // Null counts as failing: only privateStatus 0, secret 0 and isNeedSetCookie false
        // together return true.
        val isPrivate = aweme.status?.privateStatus != 0
        val isAuthorSecret = aweme.author?.secret != 0
        val needCookie = aweme.video?.isNeedSetCookie != false

        return !(isPrivate || isAuthorSecret || needCookie)
    }
}
