/*
 * Wraps a repository call's payload and exception and routes them to success or failure handlers.
 * Success requires a payload, no exception and errNo 0. Anything else goes to fail with the
 * payload's errNo, or -1 when there is no payload.
 */
package com.bytedance.awemeopen.domain.user

import com.bytedance.awemeopen.bizmodels.base.ApiResult

class RepoResult<T:ApiResult>(val data: T?,val error: Exception?) {
    fun then(success: (data:T) -> Unit, fail: (error: Exception?, errorCode: Int) -> Unit) {
        if (data != null && error == null && data.errNo == 0) {
            success.invoke(data)
        } else {
            fail.invoke(error, data?.errNo ?: -1)
        }
    }

    // errNo 12001 means the user has to log in again
    fun then(success: (data:T) -> Unit, fail: (error: Exception?, errorCode: Int) -> Unit, needLogin: () -> Unit) {
        if (data != null && error == null && data.errNo == 0) {
            success.invoke(data)
        } else if (data?.errNo == 12001) {
            needLogin.invoke()
        } else {
            fail.invoke(error, data?.errNo ?: -1)
        }
    }
}
