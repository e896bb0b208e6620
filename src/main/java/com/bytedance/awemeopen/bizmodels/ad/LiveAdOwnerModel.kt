/*
 * Describes an ad's owner account; every field, including the avatar thumbnail string list, may be
 * null.
 */
package com.bytedance.awemeopen.bizmodels.ad

data class LiveAdOwnerModel (
    val userOpenId: String?,
    val nickname: String?,
    val userDesc: String?,
    val avatarThumb: List<String>?,
)
