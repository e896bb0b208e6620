package com.bytedance.awemeopen.bizmodels.live

/**
 * An author whose live state the feed wants to know: the author's open id, the impression it was
 * seen in and whether the item said the author was live.
 */
data class DetectLiveStatusRequestItem(
    val openId: String,
    val imprId: String,
    val isLiving: Boolean
)
