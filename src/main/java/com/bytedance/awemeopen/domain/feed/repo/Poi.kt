/*
 * Holds one mutable string id, poiId, which starts empty.
 */
package com.bytedance.awemeopen.domain.feed.repo

class Poi {
    var poiId: String = ""
}
