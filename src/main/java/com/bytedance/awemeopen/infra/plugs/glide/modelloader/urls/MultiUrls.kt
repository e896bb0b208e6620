/*
 * Glide model holding candidate image URLs, tried in list order.
 */
package com.bytedance.awemeopen.infra.plugs.glide.modelloader.urls

data class MultiUrls(
    val urls: List<String>
)
