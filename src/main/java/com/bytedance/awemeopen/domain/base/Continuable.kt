package com.bytedance.awemeopen.domain.base

/**
 * Resumes a request that stopped on an expired login, once a new access token is at hand.
 */
interface Continuable {
    fun processed(token: String)
}
