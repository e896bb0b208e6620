/*
 * Delegates description rendering to a VideoFeedDescPresenter built lazily from the item view on
 * the first bind, passing the aweme and whether this item is current.
 */
package com.bytedance.awemeopen.biz.carplay.feed.element.videotype.detail.videoinfo

import android.view.View

import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedAwemeItemEntity
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.desc.VideoFeedDescPresenter

class VideoInfoElement(v: View) : BaseVideoInfoElement(v) {

    private val feedDescPresenter by lazy { VideoFeedDescPresenter(v) }

    override fun bind(model: FeedAwemeItemEntity) {
        feedDescPresenter.bind(model.aweme, model.isCurrent)
    }
}
