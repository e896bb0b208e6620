package com.bytedance.awemeopen.common.service.feed.recommend

/**
 * Asks the recommend feed to favour items near this position.
 */
class LocationEnhance {
    var latitude: Double = 0.0
    var longitude: Double = 0.0
}
