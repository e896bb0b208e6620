/*
 * Content service that forwards every expectContent request to a single DouyinContentFilter,
 * created with the CubeContext application when the service is constructed.
 */
package com.bytedance.auto.lite.douyin.service

import com.bytedance.auto.lite.douyin.contentfilter.DouyinContentFilter
import com.bytedance.auto.lite.infra.core.context.CubeContext
import com.bytedance.awemeopen.biz.carplay.env.def.content.AoContentExpect
import com.bytedance.awemeopen.biz.carplay.env.def.content.AoContentParams
import com.bytedance.awemeopen.biz.carplay.env.def.content.AoContentService
import com.bytedance.bdp.bdpbase.annotation.BdpServiceImpl

/**
 * 内容过滤服务实现
 */
@BdpServiceImpl(
    services = [
        AoContentService::class
    ],
    priority = 10000
)
class AoContentFilterServiceImpl : AoContentService {
    /**
     * One filter instance serves all calls on this service object.
     */
    private val filter = DouyinContentFilter(CubeContext.getApplication())

    override fun expectContent(params: AoContentParams): AoContentExpect {
        return filter.expectContent(params)
    }
}
