package com.bytedance.awemeopen.bizmodels.user

/**
 * Error codes a login failure reports.
 */
object AoLoginErrorCode {
    const val UNKNOWN_ERROR_CODE = -1
    const val USER_CANCEL_CODE = -2
    const val USER_BAN_CODE = -3
}
