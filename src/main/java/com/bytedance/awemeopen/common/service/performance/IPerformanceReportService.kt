package com.bytedance.awemeopen.common.service.performance

import com.bytedance.awemeopen.common.service.IAoService
import com.bytedance.awemeopen.common.service.base.IRecyclable
import com.bytedance.awemeopen.infra.base.event.ParamsProvider

/**
 * Both report methods default routeParams to null, so callers without extra route context may omit
 * it. It is also IRecyclable, so implementations take part in recycling alongside other IAoService
 * instances.
 */
interface IPerformanceReportService : IAoService, IRecyclable {

    /**
     * 上报首帧事件
     *
     * @param firstFrameDuration 首帧耗时
     * @param videoWidth         视频宽度
     * @param videoHeight        视频高度
     * @param videoUrl           当前播放url
     * @param codec              视频编码格式
     * @param resolution         清晰度
     * @param aid                awemeId
     * @param routeParams        附加内容
     */
    fun reportFirstFrame(
        scene: String,
        playerType: String,
        firstFrameDuration: Long,
        videoWidth: Int,
        videoHeight: Int,
        videoUrl: String,
        codec: String,
        resolution: String,
        aid: String,
        routeParams: ParamsProvider? = null
    )

    /**
     * 上报耗时数据
     *
     * @param eventName   事件名
     * @param metric      存储定量的数据
     */
    fun reportPerformanceEvent(
        eventName: String,
        metric: Map<String, Any>,
        routeParams: ParamsProvider? = null
    )

}
