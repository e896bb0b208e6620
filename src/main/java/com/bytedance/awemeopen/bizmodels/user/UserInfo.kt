/*
 * Holds a user's nickname and an optional avatar, and either may be null.
 */
package com.bytedance.awemeopen.bizmodels.user

import com.bytedance.awemeopen.bizmodels.feed.base.UrlModel

data class UserInfo(val nickName: String?, val avatarThumb: UrlModel? = null)
