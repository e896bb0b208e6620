/*
 * Going back is allowed whenever display switching is unsupported; otherwise it is allowed only
 * when the previous activity implements AuthorCallback and reports the same user.
 */
package com.bytedance.awemeopen.biz.carplay.author

import android.app.Activity

import com.bytedance.awemeopen.biz.carplay.base.multidisplay.switchdisplay.SwitchDisplayManager
import com.bytedance.awemeopen.bizmodels.profile.User

object AuthorUtils {
    fun canBack(activity: Activity, user: User): Boolean {
        if (!SwitchDisplayManager.isSupported(activity)) {
            return true
        }
        val previousActivity =
            SwitchDisplayManager.findPreviousActivity(activity, true)
        if (previousActivity is AuthorCallback) {
            return previousActivity.isSameUser(user)
        }
        return false
    }
}
