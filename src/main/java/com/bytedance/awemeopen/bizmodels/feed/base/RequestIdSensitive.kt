package com.bytedance.awemeopen.bizmodels.feed.base

/**
 * A model that carries the id of the request it came with.
 */
interface RequestIdSensitive {
    var requestId: String?
}
