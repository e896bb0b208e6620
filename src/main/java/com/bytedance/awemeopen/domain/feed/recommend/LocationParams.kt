package com.bytedance.awemeopen.domain.feed.recommend

/**
 * The position the recommend feed request favours.
 */
class LocationParams {
    var latitude: Double = 0.0
    var longitude: Double = 0.0
}
