/*
 * Fetches a QR code on an IO thread through QRCodeRepository and hands the first image URL, or the
 * error, to the callback on the UI thread.
 */
package com.bytedance.awemeopen.domain.qrcode

import android.content.Context
import com.bytedance.awemeopen.domain.base.template.ObjectCallback
import com.bytedance.awemeopen.infra.base.task.AoPool

class QRCodeDomain() {

    fun loadQRCode(
        context: Context,
        shareScene: String?,
        jsonString: String?,
        cType: Int = 3,
        callback: ObjectCallback<String>
    ) {
        // A null jsonString returns at once, and the callback is never called.
        if (jsonString == null) {
            return
        }
        AoPool.executeIO {
            val result = QRCodeRepository.fetchQRCode(shareScene, jsonString, cType)
            AoPool.runOnUIThread {
                result.then({
                    // If urlList is null or empty, neither onSuccess nor onFail is called.
                    it.urlList?.firstOrNull()?.let(callback::onSuccess)
                }, { e, _ ->
                    callback.onFail(e)
                })
            }
        }
    }
}
