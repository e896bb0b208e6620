/*
 * Formats a user's follower count for display, capping it with a fixed plus-suffixed text when the
 * user's fans count is limited and the count passes a locale-specific threshold.
 */
package com.bytedance.awemeopen.biz.carplay.base.utils

import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.bizmodels.profile.User
import com.bytedance.awemeopen.infra.base.context.AoContext

object FollowCountFormatter {

    const val FANS_LIMIT_MIN_NUM = 99990000L
    const val FANS_LIMIT_MIN_NUM_ENGLISH = 99900000L

    fun getComplianceFollowCount(user: User): String? {
        val count = user.getFollowerCount()
        if (user.isFansCountLimit()) {
            if (I18nUiKit.isEnglish()) {
                // Example: 99,900,001 gives "99.9M+", while exactly 99,900,000 falls through to
                // getDisplayCount and gives "99.9M".
                return if (count > FANS_LIMIT_MIN_NUM_ENGLISH) {
                    "99.9M+"
                } else {
                    I18nUiKit.getDisplayCount(count)
                }
            } else {
                return if (count > FANS_LIMIT_MIN_NUM) {
                    "9999" +  AoContext.getApplication().getString(R.string.aoc_unit_wan) + "+"
                } else {
                    I18nUiKit.getDisplayCount(count)
                }
            }
        }
        return I18nUiKit.getDisplayCount(count)
    }
}
