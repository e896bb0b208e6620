package com.bytedance.awemeopen.domain.feed.repo

/**
 * The position sent as the feed request's latitude and longitude.
 */
class Location {
    var latitude: Double = 0.0
    var longitude: Double = 0.0
}
