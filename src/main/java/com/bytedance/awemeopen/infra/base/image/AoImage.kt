/*
 * Forwards an image load to the AoImageService obtained from BdpManager, converting the options
 * first.
 */
package com.bytedance.awemeopen.infra.base.image

import android.content.Context

import com.bytedance.awemeopen.servicesapi.image.AoImageService
import com.bytedance.bdp.bdpbase.manager.BdpManager

object AoImage {

    fun loadImage(context: Context, options: AoLoadImageOptions) {
        BdpManager.getInst().getService(AoImageService::class.java)
                .loadImage(context, options.convertToAoLoadImageOptions())
    }
}
