/*
 * Immutable dislike request data; only imprId is optional and nullable.
 */
package com.bytedance.awemeopen.common.service.dislike

data class DislikeModel(
    val authorOpenId: String,
    val aid: String,
    val requireAutoLogin: Boolean,
    val imprId: String? = "",
)
