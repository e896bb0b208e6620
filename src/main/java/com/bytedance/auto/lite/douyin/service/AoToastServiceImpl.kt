/*
 * Sends SDK toast requests to the app's ToastUtils, converting the text to a String; the requested
 * duration is ignored, so display length follows ToastUtils.
 */
package com.bytedance.auto.lite.douyin.service

import android.content.Context

import com.bytedance.auto.lite.base.util.ToastUtils
import com.bytedance.awemeopen.biz.carplay.env.def.AoToastService
import com.bytedance.bdp.bdpbase.annotation.BdpServiceImpl

@BdpServiceImpl(services = [AoToastService::class], priority = 10000)
class AoToastServiceImpl : AoToastService {
    override fun showToast(context: Context, text: CharSequence, duration: Int) {
        ToastUtils.show(text.toString(),context)
    }
}
