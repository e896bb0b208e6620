/*
 * Bundles an Aweme with its nullable log, scene, container, entrance and feed-type strings.
 */
package com.bytedance.awemeopen.biz.carplay_debug.services.feed

import com.bytedance.awemeopen.bizmodels.feed.Aweme

class Record(
    val aweme: Aweme,
    val logId: String?,
    val sceneId: String?,
    val container: String?,
    val entrance: String?,
    val feedType: String?
)
