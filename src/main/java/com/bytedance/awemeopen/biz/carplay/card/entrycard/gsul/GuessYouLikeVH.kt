/*
 * Binds one feed item into a card cell. init looks up the cover image, description and like-count
 * views once, and bind fills them from the Aweme inside a FeedAwemeItemEntity. init must run
 * before bind, because bind writes to the lateinit views and reads the context of itemView.
 */
package com.bytedance.awemeopen.biz.carplay.card.entrycard.gsul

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

class GuessYouLikeVH : ViewVH<FeedItemEntity> {
    lateinit var image: AocCompatImageView
    lateinit var descTextView: AocCompatTextView
    lateinit var diggCountTextView: AocCompatTextView
    lateinit var itemView: View
    override fun init(v: View) {
        setPressedWithAlpha30(v)
        itemView = v
        image = v.findViewById(R.id.entrycard_item_image)

        descTextView = v.findViewById(R.id.entrycard_item_desc)
        diggCountTextView = v.findViewById(R.id.entrycard_item_digg_count)
    }

    override fun bind(entity: FeedItemEntity, position: Int) {
        // Any other entity type leaves the cell showing whatever it held before.
        if (entity !is FeedAwemeItemEntity) return
        val aweme = entity.aweme
        // This local shadows the image view field, which is why the load below goes through
        // this.image.
        val image = CoverHelper.findBestCover(aweme.video, false)

        val opt = AoLoadImageOptions(image)
        opt.centerCrop()
        // One drawable serves as both the loading placeholder and the error fallback, so a failed
        // cover looks the same as one still loading.
        val errorHolder = R.drawable.aoc_ic_card_placeholder
        opt.placeHolder(errorHolder)
        opt.error(errorHolder)

        this.image.loadImage(opt)
        descTextView.setText(aweme.desc)

        // The count is requested from the digg service with the view's context and the Aweme, then
        // formatted for display by I18nUiKit.
        diggCountTextView.text = I18nUiKit.getDisplayCount(AoServiceManager.get(IDiggService::class.java).diggedCount(itemView.context, aweme))
    }
}
