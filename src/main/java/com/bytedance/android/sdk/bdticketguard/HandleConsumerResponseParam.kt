/*
 * Response parameter that links the originating ConsumerRequestContent with the response headers
 * as string name/value pairs.
 */
package com.bytedance.android.sdk.bdticketguard

import android.util.Pair

class HandleConsumerResponseParam(
    consumerRequestContent: ConsumerRequestContent,
    responseHeaders: List<Pair<String, String>>,
) : ResponseParam<ConsumerRequestContent>(consumerRequestContent, responseHeaders)
