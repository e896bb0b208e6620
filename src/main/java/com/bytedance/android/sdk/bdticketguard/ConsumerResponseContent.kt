/*
 * Response content that adds a remote error string to the handled consumer response parameter and
 * logid.
 */
package com.bytedance.android.sdk.bdticketguard

class ConsumerResponseContent(
    handleConsumerResponseParam: HandleConsumerResponseParam,
    logid: String,
    val remoteError: String,
) : ResponseContent<HandleConsumerResponseParam>(handleConsumerResponseParam, logid)
