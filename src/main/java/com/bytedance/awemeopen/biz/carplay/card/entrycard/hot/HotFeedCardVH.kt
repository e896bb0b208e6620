/*
 * Fills one hot list row with a cover image, the topic sentence, a rank flag and a formatted hot
 * score. init must run before bind, because bind reads the lateinit views that init looks up. Rows
 * are recycled, so every field is reset on each bind.
 */
package com.bytedance.awemeopen.biz.carplay.card.entrycard.hot

import android.graphics.drawable.LevelListDrawable
import android.view.View
import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.base.utils.I18nUiKit
import com.bytedance.awemeopen.biz.carplay.base.view.pressed.setPressedWithAlpha30
import com.bytedance.awemeopen.biz.carplay.card.entrycard.base.ViewVH
import com.bytedance.awemeopen.biz.carplay.compat.widget.AocCompatImageView
import com.bytedance.awemeopen.biz.carplay.compat.widget.AocCompatTextView
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedItemEntity
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.hot.HotFeedItemEntity
import com.bytedance.awemeopen.infra.base.image.AoLoadImageOptions

class HotFeedCardVH : ViewVH<FeedItemEntity> {

    lateinit var coverImageView: AocCompatImageView
    lateinit var descTextView: AocCompatTextView
    lateinit var flagImageView: AocCompatImageView
    lateinit var scoreCountTextView: AocCompatTextView

    lateinit var contentView: View

    override fun init(v: View) {
        setPressedWithAlpha30(v)
        coverImageView = v.findViewById(R.id.entrycard_item_image)
        contentView = v.findViewById(R.id.entrycard_item_content)
        descTextView = v.findViewById(R.id.entrycard_item_desc)
        flagImageView = v.findViewById(R.id.entrycard_item_flag)
        scoreCountTextView = v.findViewById(R.id.entrycard_item_score_count)
    }

    override fun bind(entity: FeedItemEntity, position: Int) {
        // A non-hot entity returns early and leaves the row showing whatever was bound before.
        val cast = entity as? HotFeedItemEntity ?: return

        cast.data.cover.let {
            // A missing cover or an empty URL list loads the placeholder drawable itself. The same
            // drawable also serves as the loading placeholder and the error image.
            var options = if (it?.urlList.isNullOrEmpty()) {
                AoLoadImageOptions(R.drawable.aoc_ic_card_placeholder)
            } else {
                AoLoadImageOptions(it?.urlList!!)
            }
            options.centerCrop()
            options.placeHolder(R.drawable.aoc_ic_card_placeholder)
            options.error(R.drawable.aoc_ic_card_placeholder)

            coverImageView.loadImage(options)
        }
        // A null sentence becomes an empty string, so a recycled row does not keep the old text.
        descTextView.text = cast.data.sentence ?: ""
        // 尖尖那个图标
        val drawable = flagImageView.drawable
        // The flag shows only for the first three positions, and it only appears when the drawable
        // is a LevelListDrawable. Its level follows the position: position 0 uses level 0, and
        // position 3 hides the flag.
        if (drawable is LevelListDrawable && position < 3) {
            drawable.level = position
            flagImageView.visibility = View.VISIBLE
        } else {
            flagImageView.visibility = View.GONE
        }
        scoreCountTextView.text = I18nUiKit.getDisplayCount(cast.data.hotCore)
    }

}
