/*
 * Fills one web feed tile from an Aweme. init looks up the cover image, description and digg count
 * views once and stores them in lateinit fields. bind later writes the cover, the text and the
 * count into those fields. init must run before bind, because reading a lateinit field before it
 * is assigned throws.
 */
package com.bytedance.awemeopen.biz.carplay.card.entrycard.web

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

class WebFeedVH : ViewVH<FeedItemEntity> {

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

    override fun bind(entity: FeedItemEntity, bindIndex: Int) {
        // Other entity types leave the views untouched, so a reused view keeps whatever the
        // previous bind wrote.
        if (entity !is FeedAwemeItemEntity) {
            return
        }
        val aweme = entity.aweme

        // The same placeholder is shown while the image loads and when loading fails, and the
        // image is center-cropped to fill the view.
        val cover = CoverHelper.findBestCover(aweme.video, false)
        val opts = AoLoadImageOptions(cover)
        opts.centerCrop()
        opts.placeHolder(R.drawable.aoc_ic_card_placeholder)
        opts.error(R.drawable.aoc_ic_card_placeholder)
        image.loadImage(opts)

        descTextView.text = aweme.desc

        // The count comes from the digg service, using the item view's context, rather than
        // straight from the Aweme, and I18nUiKit then formats it for display.
        val diggService = AoServiceManager.get(IDiggService::class.java)
        val digg = diggService.diggedCount(itemView.context, aweme)
        diggCountTextView.text = I18nUiKit.getDisplayCount(digg)
    }

}
