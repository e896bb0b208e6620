package com.bytedance.awemeopen.bizmodels.user

/**
 * How an account was signed in.
 */
enum class LoginMethod {
    UNKNOWN,
    NORMAL,
    ONE_KEY,
    SILENT
}
