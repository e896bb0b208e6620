/*
 * Each constant is a fixed lowercase tag; being const val, its text is inlined at every Kotlin
 * use, so changing a value needs its callers recompiled.
 */
package com.bytedance.awemeopen.bizmodels.user

/**
 * The action that asked for a login, passed as LoginConfig's loginSource.
 */
object AOLoginType {
    const val AOLoginType_LIKE = "like"
    const val AOLoginType_COLLECT = "collect"
    const val AOLoginType_CARCARD_LIKE = "carcard_like"
    const val AOLoginType_GROUP_FOLLOW = "group_follow"
    const val AOLoginType_PROFILE_FOLLOW = "profile_follow"
    const val AOLoginType_MY_COLLECT = "my_collect"
    const val AOLoginType_MY_LIKE = "my_like"
    const val AOLoginType_CLICK_REPORT = "click_report"
    const val AOLoginType_DISLIKE_FEED = "dislike_feed"
}
