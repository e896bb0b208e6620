/*
 * Holds a content-filter strategy deserialized with Gson and exposes its scene combinations sorted
 * by descending priority, sorting once on first read of scenes and caching the result.
 */
package com.bytedance.auto.lite.douyin.contentfilter.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

// 判定策略，必须利于Gson原生写法，方便反序列化
data class JudgmentStrategy(
    @Expose
    @SerializedName("enable_filter")
    val enableFilter: Boolean,// 是否启用过滤
    @Expose
    @SerializedName("default_id")
    val defaultId: String = "",// 未命中任何scene时的id
    @Expose
    @SerializedName("scenes")
    val scenesNotOrderedByPriority: List<SceneCombination>? = emptyList(),// 场景组合与其对应的id
) {
    /**
     * Being a body property, this cache is left out of equals, hashCode and copy.
     */
    private var _scenes: List<SceneCombination>? = null

    val scenes: List<SceneCombination>
        // 按优先级从高到低排序后的场景
        get(): List<SceneCombination> = _scenes ?: run {
            (scenesNotOrderedByPriority?.sortedWith { old, new -> compareValues(new.priority, old.priority) }
                ?: emptyList())
                .also { _scenes = it }
        }
}
