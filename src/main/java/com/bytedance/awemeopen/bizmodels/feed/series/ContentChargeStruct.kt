// The Java class ContentChargeStructKt holds the same check for Java callers.
@file:JvmName("ContentChargeStructExtKt")

package com.bytedance.awemeopen.bizmodels.feed.series

import com.google.gson.annotations.SerializedName

/**
 * Equality, hashCode and toString come from all eleven constructor properties. Because every
 * property is a var, changing one after storing the object in a hash-based collection leaves it
 * under its old hash.
 */
data class ContentChargeStruct(
    //是否是付费剧集
    @SerializedName("is_charge_content")
    var isChargeContent: Boolean = false,

    //该剧是否已解锁
    @SerializedName("has_paid")
    var hasPaid: Boolean = false,

    //是否超过设备上限
    @SerializedName("is_device_over")
    var isDeviceOver: Boolean = false,

    //是否走降级方案
    @SerializedName("use_demotion")
    var useDemotion: Boolean = false,

    //锁过期时间
    @SerializedName("expire_time")
    var expireTime: Long = 0,

    //是否是付费系列视频
    @SerializedName("is_subscribe_content")
    var isSubscribeContent: Boolean = false,

    /**
     * 是否在锁过期后交付（交付：上架）
     */
    @SerializedName("is_delivery")
    var isDelivery: Boolean = false,

    //当前会员加速有效期内展示的文案
    @SerializedName("has_right_text")
    var hasRightText: String? = null,

    //是否禁止自动打开支付页
    @SerializedName("disable_auto_open_pay_page")
    var disableAutoOpenPayPage: Boolean = false,

    //默认不让解锁文案
    @SerializedName("no_right_text")
    var noRightText: String? = null,

    //蒙层文案
    @SerializedName("mask_text")
    var maskText: String? = null
)

/**
 * Kotlin callers' form of [ContentChargeStructKt.isUnpaid]: false for null, true only for charge
 * content not yet paid.
 */
fun ContentChargeStruct?.isUnpaid(): Boolean = ContentChargeStructKt.isUnpaid(this)
