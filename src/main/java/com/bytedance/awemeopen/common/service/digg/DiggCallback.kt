/*
 * All methods default to no-ops, so implementers override only needed outcomes.
 */
package com.bytedance.awemeopen.common.service.digg

interface DiggCallback {
    fun onSuccess(aid: String) {}

    fun onFail() {}

    fun onNetworkFail() {}

    /**
     * 用户未登陆，自动拉起登陆，登陆完成触发
     */
    fun onAutoLogin() {}

}
