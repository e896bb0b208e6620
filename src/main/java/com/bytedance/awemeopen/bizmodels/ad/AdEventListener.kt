package com.bytedance.awemeopen.bizmodels.ad

/**
 * Told of an ad's events, both as known AdEvent values and as the raw event names.
 */
interface AdEventListener {
    fun onAdEvent(event: AdEvent, params: Map<String, Any>?)
    fun onRawAdEvent(event: String, params: Map<String, Any>?)
}
