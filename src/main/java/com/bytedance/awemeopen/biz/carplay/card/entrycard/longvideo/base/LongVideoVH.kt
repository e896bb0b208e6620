/*
 * Binds one feed item into a long-video card cell. init caches the child views from the item
 * layout and applies the pressed-alpha effect. bind then fills them with the cover, description,
 * digg count, author avatar, nickname and duration. init must run before bind, since every view
 * field is lateinit.
 */
package com.bytedance.awemeopen.biz.carplay.card.entrycard.longvideo.base

import android.view.View
import com.bytedance.awemeopen.appservice.AoServiceManager
import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.base.utils.I18nUiKit
import com.bytedance.awemeopen.biz.carplay.base.utils.TimeConvertUtil
import com.bytedance.awemeopen.biz.carplay.base.view.pressed.setPressedWithAlpha30
import com.bytedance.awemeopen.biz.carplay.card.entrycard.base.ViewVH
import com.bytedance.awemeopen.biz.carplay.compat.widget.AocCompatImageView
import com.bytedance.awemeopen.biz.carplay.compat.widget.AocCompatTextView
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedAwemeItemEntity
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedItemEntity
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.awemehelper.CoverHelper
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.awemehelper.DurationHelper
import com.bytedance.awemeopen.common.service.digg.IDiggService
import com.bytedance.awemeopen.infra.base.image.AoLoadImageOptions

class LongVideoVH : ViewVH<FeedItemEntity> {
    lateinit var icon: AocCompatImageView
    lateinit var name: AocCompatTextView
    lateinit var image: AocCompatImageView
    lateinit var descTextView: AocCompatTextView
    lateinit var diggCountTextView: AocCompatTextView
    lateinit var time: AocCompatTextView

    /**
     * Looked up from AoServiceManager once, on the first bind that reaches the digg count.
     */
    val service: IDiggService by lazy {
        AoServiceManager.get(IDiggService::class.java)
    }

    override fun init(v: View) {
        setPressedWithAlpha30(v)
        image = v.findViewById(R.id.longvideo_card_item_image)
        icon = v.findViewById(R.id.longvideo_card_item_icon)
        name = v.findViewById(R.id.longvideo_card_item_name)
        descTextView = v.findViewById(R.id.longvideo_card_item_desc)
        diggCountTextView = v.findViewById(R.id.longvideo_card_item_digg_count)
        time = v.findViewById(R.id.longvideo_card_item_time)
    }

    override fun bind(entity: FeedItemEntity, position: Int) {
        // Other entity types return early, leaving every view with whatever it showed before.
        if (entity !is FeedAwemeItemEntity) return
        val aweme = entity.aweme

        // The same placeholder shows while the cover loads and if loading fails.
        image.loadImage(AoLoadImageOptions(CoverHelper.findLongVideoCover(aweme)).apply {
            centerCrop()
            placeHolder(R.drawable.aoc_ic_longvideo_card_placeholder)
            error(R.drawable.aoc_ic_longvideo_card_placeholder)
        })

        // A missing chanFeedVideo or desc sets an empty string, which still overwrites earlier
        // text.
        descTextView.text = aweme.chanFeedVideo?.desc ?: ""

        // The raw count from the digg service is formatted for display by I18nUiKit; the image
        // view's context is passed because the holder keeps no context of its own.
        diggCountTextView.text = I18nUiKit.getDisplayCount(
            service.diggedCount(
                image.context,
                aweme
            )
        )

        // Only the first avatar thumbnail URL is used, and a missing author, thumb or URL list
        // falls back to an empty string; the image is drawn round with the default user icon as
        // placeholder and error image.
        icon.loadImage(AoLoadImageOptions(aweme.author?.avatarThumb?.urlList?.firstOrNull() ?: "")
            .apply {
                round(true)
                placeHolder(R.drawable.aoc_ic_user_default_icon)
                error(R.drawable.aoc_ic_user_default_icon)
            })

        name.text = aweme.author?.nickname ?: ""
        // duration is in milliseconds
        time.text = TimeConvertUtil.formatSeconds(DurationHelper.INSTANCE.getDuration(aweme) / 1000)
    }
}
