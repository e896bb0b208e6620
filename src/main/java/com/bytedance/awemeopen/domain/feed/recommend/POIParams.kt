/*
 * Holds one poi id string, empty by default and set without checks.
 */
package com.bytedance.awemeopen.domain.feed.recommend

class POIParams {
    var awemePoiId: String = ""
        set(value) {
            field = value
        }
}
