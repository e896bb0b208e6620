/*
 * Sends performance events through AoEvent, building each from key-value pairs and then flushing
 * it at once. Every build gets two providers: the one passed to the call and the shared one in
 * commonParamProviders. The shared provider is set by setBusinessCommonParamsProvider or by
 * writing the public field, and clear drops it, so later events carry none.
 */
package com.bytedance.awemeopen.domain.performance

import com.bytedance.awemeopen.infra.base.event.AoEvent
import com.bytedance.awemeopen.infra.base.event.ParamsProvider

class PerformanceReportDomain {
    /**
     * Read at each build, so replacing it only affects events sent afterwards.
     */
    var commonParamProviders: ParamsProvider? = null

    fun clear() {
        commonParamProviders = null
    }

    /**
     * Note the key names: firstVideoPosition is sent as first_frame_position and authorId as
     * author_openid.
     */
    fun reportFirstFrame(
        enterFrom: String,
        firstFrameFrom: String,
        firstFrameCost: Long,
        isFirstVideo: Int,
        firstVideoPosition: Int,
        authorId: String,
        groupId: String,
        imprId: String,
        fromGroupId: String,
        customParamsProvider: ParamsProvider? = null
    ) {
        AoEvent.builder("first_frame")
            .kv("enter_from", enterFrom)
            .kv("first_frame_from", firstFrameFrom)
            .kv("first_frame_cost", firstFrameCost)
            .kv("is_first_video", isFirstVideo)
            .kv("first_frame_position", firstVideoPosition)
            .kv("author_openid", authorId)
            .kv("group_id", groupId)
            .kv("impr_id", imprId)
            .kv("from_group_id", fromGroupId)
            .build(customParamsProvider, commonParamProviders)
            .flush()
    }

    fun reportPerformanceEvent(
        eventName: String,
        rawParams: Map<String, Any?>?,
        customParamsProvider: ParamsProvider? = null
    ) {
        val builder = AoEvent.builder(eventName)
        // A null map still sends the event, carrying only provider params; null values are passed
        // to kv as they are.
        rawParams?.forEach {
            builder.kv(it.key, it.value)
        }
        builder.build(customParamsProvider, commonParamProviders)
            .flush()
    }

    fun setBusinessCommonParamsProvider(provider: ParamsProvider?) {
        this.commonParamProviders = provider
    }
}
