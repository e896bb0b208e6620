/*
 * Carries the feed fragment configuration used for autoplay.
 */
package com.bytedance.awemeopen.biz.carplay.env.def.autoplay

import com.bytedance.awemeopen.biz.carplay.feed.pages.base.config.FeedFragmentConfig

data class AoAutoPlayInfo(val feedConfig : FeedFragmentConfig)
