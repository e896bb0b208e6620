/*
 * Follow-result callbacks; each hook has an empty default, so override only what's needed.
 */
package com.bytedance.awemeopen.common.service.follow

interface FollowCallback {
    fun onSuccess(authorOpenId: String) {}
    fun onFail(errCode: Int) {}
    fun onNetworkFail() {}
    fun onAutoLogin() {}
}
