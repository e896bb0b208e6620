package com.bytedance.awemeopen.bizmodels.feed

/**
 * The kind of thing collected, sent as item_type: a video (the same type the collect list asks
 * for) or a mix.
 */
object CollectActionType {
    const val AWEME = 2
    const val MIX = 3
}
