/*
 * Location filter: coordinates default to 0.0 and the POI ID to empty.
 */
package com.bytedance.awemeopen.common.service.feed.recommend

class PoiRestriction {
    var latitude: Double = 0.0
    var longitude: Double = 0.0
    //poiId
    var awemePoiId:String = ""
}
