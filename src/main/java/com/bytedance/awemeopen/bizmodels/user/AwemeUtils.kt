/*
 * Answers yes/no questions about a possibly null Aweme through null-safe reads of its status,
 * author and anchor fields, so any missing field gives false. The self check compares the author's
 * openId with one supplied by the caller, and the private and prohibited checks build on it.
 */
package com.bytedance.awemeopen.bizmodels.user

import android.text.TextUtils
import com.bytedance.awemeopen.bizmodels.feed.Aweme

object AwemeUtils {

    @JvmStatic
    fun isAllowComment(aweme: Aweme?): Boolean {
        return aweme?.status?.allowComment ?: false
    }

    @JvmStatic
    fun isDeleted(aweme: Aweme?): Boolean {
        return aweme?.status?.isDelete ?: false
    }

    @JvmStatic
    fun isSelfAweme(aweme: Aweme?, openId: String?): Boolean {
        // TextUtils.equals counts two nulls as equal, so a null aweme or author paired with a null
        // openId is treated as self.
        return TextUtils.equals(if (aweme == null || aweme.author == null) null else aweme.author?.openId, openId)
    }

    @JvmStatic
    fun isSelfPrivateAweme(aweme: Aweme?, openId: String): Boolean {
        return isSelfAweme(aweme, openId) && PrivateStatusUtil.isPrivate(aweme)
    }

    fun hasShoppingCardInfo(aweme: Aweme?): Boolean {
        aweme?.anchorInfo?.apply {
            // Only anchor types 3 and 20002 are examined. A null anchorInfo skips the apply block,
            // and every other type falls through to false.
            if (type == 3 || type == 20002) {
                return !TextUtils.isEmpty(extra)
            }
        }
        return false
    }

    fun isProhibited(aweme: Aweme?, openId: String) = aweme != null && isSelfAweme(aweme, openId) && aweme.isProhibited()

    fun isSinglePhoto(aweme: Aweme?): Boolean {
        // A null images list gives false. An empty list passes, because the test is a size of at
        // most 1.
        return aweme?.awemeType == 68 && aweme.images != null && aweme.images!!.size <= 1
    }
}
