/*
 * Binds one feed item into an entry-card cell: cover image, description and digg count. init must
 * run before bind, because bind writes to the lateinit view fields that init looks up. Items that
 * are not aweme entities leave the cell unchanged.
 */
package com.bytedance.awemeopen.biz.carplay.card.entrycard.common

import android.view.View

import com.bytedance.awemeopen.appservice.AoServiceManager
import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.base.utils.I18nUiKit
import com.bytedance.awemeopen.biz.carplay.base.view.pressed.setPressedWithAlpha30
import com.bytedance.awemeopen.biz.carplay.card.entrycard.base.ViewVH
import com.bytedance.awemeopen.biz.carplay.compat.widget.AocCompatImageView
import com.bytedance.awemeopen.biz.carplay.compat.widget.AocCompatTextView
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedAwemeItemEntity
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedItemEntity
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.awemehelper.CoverHelper
import com.bytedance.awemeopen.common.service.digg.IDiggService
import com.bytedance.awemeopen.infra.base.image.AoLoadImageOptions

class BaseVH : ViewVH<FeedItemEntity> {
    lateinit var image: AocCompatImageView
    lateinit var descTextView: AocCompatTextView
    lateinit var diggCountTextView: AocCompatTextView
    override fun init(v: View) {
        setPressedWithAlpha30(v)
        image = v.findViewById(R.id.entrycard_item_image)
        descTextView = v.findViewById(R.id.entrycard_item_desc)
        diggCountTextView = v.findViewById(R.id.entrycard_item_digg_count)
    }

    override fun bind(entity: FeedItemEntity, position: Int) {
        // Returns without touching the views, so a recycled cell keeps the previous item's
        // content.
        if (entity !is FeedAwemeItemEntity) return
        val aweme = entity.aweme
        // Picks the cover from the video; the same placeholder shows while the image loads and on
        // error.
        val firstCover = CoverHelper.findBestCover(aweme.video, false)
        val options = AoLoadImageOptions(firstCover)
        options.centerCrop()
        options.placeHolder(R.drawable.aoc_ic_card_placeholder)
        options.error(R.drawable.aoc_ic_card_placeholder)
        image.loadImage(options)
        descTextView.text = aweme.desc
        // The count is read through the digg service with the image's context, then formatted for
        // display by I18nUiKit.
        val digged = AoServiceManager.get(IDiggService::class.java).diggedCount(image.context, aweme)
        diggCountTextView.text = I18nUiKit.getDisplayCount(digged)
    }
}
