package com.bytedance.awemeopen.biz.carplay.base.img

import androidx.lifecycle.ViewModel

/**
 * Keeps the urls of the image ImageFragment shows, so they survive recreation.
 */
class ImageViewModel : ViewModel() {
    var urlList: List<String>? = null
}
