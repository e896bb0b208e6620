package com.bytedance.awemeopen.common.service.qrcode

import android.content.Context
import com.bytedance.awemeopen.common.service.IAoService
import com.bytedance.awemeopen.domain.base.template.ObjectCallback

/**
 * awemeId and shareUrl both default to null, so either may be left out; qrSize defaults to 3 when
 * not given.
 */
interface ISeriesQRCodeService : IAoService {
    /**
     * 加载剧集二维码
     * @param context Context 用于生成二维码
     * @param awemeId String 对应剧集的awemeId
     * @param shareUrl String? 非必须，分享链接
     * @param qrSize Int 二维码大小
     */
    fun loadQRCode(
        context: Context,
        awemeId: String? = null,
        shareUrl: String? = null,
        qrSize: Int = 0x00000003,
        qrCodeCallback: ObjectCallback<String>
    )
}
