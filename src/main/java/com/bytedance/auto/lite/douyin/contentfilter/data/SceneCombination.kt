package com.bytedance.auto.lite.douyin.contentfilter.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

// 场景组合与其对应的id
data class SceneCombination(
    @Expose
    @SerializedName("id")
    val id: String = "",// 组合的id
    @Expose
    @SerializedName("priority")
    val priority: Int = Int.MIN_VALUE,// 优先级，值越大优先级越高
    @Expose
    @SerializedName("params")
    val params: Map<String, String> = emptyMap()// scene类型与其对应的值
)
