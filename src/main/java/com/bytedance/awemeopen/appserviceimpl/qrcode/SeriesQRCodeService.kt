/*
 * Loads a series QR code by passing the context, share text, URL or id, size and callback straight
 * to a QRCodeDomain created with the service; the outcome arrives only through the callback.
 */
package com.bytedance.awemeopen.appserviceimpl.qrcode

import android.content.Context
import com.bytedance.awemeopen.common.service.qrcode.ISeriesQRCodeService
import com.bytedance.awemeopen.domain.base.template.ObjectCallback
import com.bytedance.awemeopen.domain.qrcode.QRCodeDomain

class SeriesQRCodeService : ISeriesQRCodeService {

    private val qrCodeDomain = QRCodeDomain()

    override fun loadQRCode(
        context: Context,
        share: String?,
        urlOrId: String?,
        qrCodeSize: Int,
        callback: ObjectCallback<String>
    ) {
        qrCodeDomain.loadQRCode(context, share, urlOrId, qrCodeSize, callback)
    }

}
