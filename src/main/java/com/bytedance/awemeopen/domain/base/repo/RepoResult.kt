/*
 * Carries a repository call's parsed response (or null) and any exception, and hands them to
 * callbacks: success only when data exists, no exception was recorded and errNo is 0, otherwise
 * fail with the exception and errNo, or -1 when data is null.
 */
package com.bytedance.awemeopen.domain.base.repo

import com.bytedance.awemeopen.bizmodels.base.ApiResult

open class RepoResult<T : ApiResult>(
    val data: T?,
    val error: Exception?
) {
    fun then(
        success: (T) -> Unit,
        fail: (Exception?, Int) -> Unit
    ) {
        data?.let {
            if (error != null || it.errNo != 0) {
                fail(error, it.errNo)
            } else {
                success(it)
            }
        } ?: run {
            fail(error, -1)
        }
    }

    // 登录失败回调？code=12001
    fun then(
        success: (T) -> Unit,
        fail: (Exception?, Int) -> Unit,
        needLogin: () -> Unit
    ) {
        data?.let {
            if (error != null || it.errNo != 0) {
                // errNo 12001 goes to needLogin rather than fail, even when an exception is also
                // set.
                if (it.errNo == 12001) {
                    needLogin()
                } else {
                    fail(error, it.errNo)
                }
            } else {
                success(it)
            }
        } ?: run {
            fail(error, -1)
        }
    }
}
