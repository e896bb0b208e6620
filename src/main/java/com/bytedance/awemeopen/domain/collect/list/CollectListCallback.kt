package com.bytedance.awemeopen.domain.collect.list

/**
 * A page of the signed-in user's collected items, or why it could not be read.
 */
interface CollectListCallback {
    fun onSuccess(result: CollectListResult)
    fun onFail(desc: String?)
}
