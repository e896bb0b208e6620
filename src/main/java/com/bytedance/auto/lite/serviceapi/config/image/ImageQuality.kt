/*
 * Lists image quality levels by height label; realHeight strips every "p", so "720p" parses to
 * 720.
 */
package com.bytedance.auto.lite.serviceapi.config.image

/**
 * @description:图片质量
 */
enum class ImageQuality(val imageHeight: String) {
    SMALL("360p"),
    MEDIUM("480p"),
    HIGH("720p"),
    CLEAR("1080p"),;
    // 去掉 "p" 后缀得到的像素高度
    val realHeight: Int by lazy { imageHeight.replace("p", "").toInt() }

}
