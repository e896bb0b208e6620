/*
 * Asks the AoContentService obtained from CarplayEnv for the expected content of an
 * AoContentParams. It then writes the returned scene into the given FeedParams in place and logs
 * the inputs alongside the chosen scene.
 */
package com.bytedance.awemeopen.biz.carplay.env.def.content

import com.bytedance.awemeopen.biz.carplay.env.CarplayEnv
import com.bytedance.awemeopen.common.service.feed.recommend.FeedParams
import com.bytedance.awemeopen.infra.base.log.AoLogger

// 将AoContentParams转换为FeedParams的代理对象
class ContentFeedParamsModifier {

    /**
     * Resolved on first use and then reused, so the service is looked up only once per modifier
     * instance.
     */
    private val contentService by lazy {
        CarplayEnv.getService(AoContentService::class.java)
    }

    fun modifyParamsByContentService(feedParams: FeedParams, cp: AoContentParams) {
        // 从服务中获取期望
        val exp = contentService.expectContent(cp)

        // 保存期望到params中
        feedParams.aoContentScene = exp.scene

        AoLogger.i(TAG, "modifyParamsByContentService,"
                + " container: ${cp.container},"
                + " entrance: ${cp.entrance},"
                + " feedType: ${cp.feedType},"
                + " expect scene: ${exp.scene}"
        )
    }

    companion object {
        private const val TAG = "ContentFeedParamsModifier"
    }
}
