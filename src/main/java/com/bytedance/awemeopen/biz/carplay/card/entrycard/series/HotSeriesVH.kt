/*
 * Binds one hot series item view. init looks up the cover image, description and like-count views
 * once and adds a pressed-alpha effect. bind fills these views from the aweme inside a
 * FeedAwemeItemEntity. init must run before bind, because the lateinit fields are set only in
 * init.
 */
package com.bytedance.awemeopen.biz.carplay.card.entrycard.series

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

class HotSeriesVH : ViewVH<FeedItemEntity> {

    /**
     * Kept so that bind can reach a Context for the digg service.
     */
    lateinit var itemView: View
    lateinit var image: AocCompatImageView
    lateinit var descTextView: AocCompatTextView
    lateinit var diggCountTextView: AocCompatTextView

    override fun init(v: View) {
        setPressedWithAlpha30(v)
        itemView = v
        image = v.findViewById(R.id.entrycard_item_image)
        descTextView = v.findViewById(R.id.entrycard_item_desc)
        diggCountTextView = v.findViewById(R.id.entrycard_item_digg_count)
    }

    override fun bind(entity: FeedItemEntity, position: Int) {
        // Views given any other entity type are left untouched, so they keep whatever an earlier
        // bind put there.
        if (entity !is FeedAwemeItemEntity) {
            return
        }
        val aweme = entity.aweme
        val cover = CoverHelper.findBestCover(aweme.video, false)
        // The placeholder drawable shows while the image loads and also on error, and the image is
        // center-cropped to fill the view.
        val loadImageOptions = AoLoadImageOptions(cover).apply {
            centerCrop()
            placeHolder(R.drawable.aoc_ic_card_placeholder)
            error(R.drawable.aoc_ic_card_placeholder)
        }
        image.loadImage(loadImageOptions)
        descTextView.text = aweme.desc
        val diggService = AoServiceManager.get(IDiggService::class.java)
        // The count comes from the digg service rather than straight from the aweme, and I18nUiKit
        // formats it for display.
        diggCountTextView.text =
            I18nUiKit.getDisplayCount(diggService.diggedCount(itemView.context, aweme))
    }
}
