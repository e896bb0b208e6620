/*
 * Holds the views of one author content row and fills them from an Aweme in normal(), which the
 * adapter calls on each bind. Each call loads the video cover with a placeholder image, sets the
 * digg count and the description, and replaces the row's click listener, so no state from an
 * earlier item is kept.
 */
package com.bytedance.awemeopen.biz.carplay.author.content.item

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.awemeopen.appservice.AoServiceManager
import com.bytedance.awemeopen.biz.carbase.feed.digg.ICarDiggService
import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.base.kts.displayCount
import com.bytedance.awemeopen.biz.carplay.base.utils.NoDoubleClickListener
import com.bytedance.awemeopen.biz.carplay.base.view.pressed.setPressedWithAlpha30
import com.bytedance.awemeopen.biz.carplay.compat.widget.AocCompatImageView
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.awemehelper.CoverHelper
import com.bytedance.awemeopen.bizmodels.feed.Aweme
import com.bytedance.awemeopen.infra.base.context.AoContext
import com.bytedance.awemeopen.infra.base.image.AoLoadImageOptions

internal class AuthorItemHolder(v: View) : RecyclerView.ViewHolder(v) {

    val bgImageView = v.findViewById<AocCompatImageView>(R.id.author_item_bg_imageview)
    val diggCountTextView = v.findViewById<TextView>(R.id.author_item_diggcount_textview)
    val descTextView = v.findViewById<TextView>(R.id.author_item_desc)
    /**
     * A separate lookup from the adapter's shared instance, but reached through the same service
     * interface, so the count shown here is the value the diff callback compares.
     */
    val diggedService =
            AoServiceManager.get(ICarDiggService::class.java)

    init {
        // Applied once per holder, not per bind, because the pressed effect belongs to the row
        // view and does not depend on the item.
        setPressedWithAlpha30(v)
    }

    fun normal(aweme: Aweme, onClickListener: View.OnClickListener) {
        val coverImage = CoverHelper.findBestCover(aweme.video, false)
        val options = AoLoadImageOptions(coverImage).apply {
            placeHolder(itemView.context, R.drawable.aoc_ic_card_placeholder)
            errorHolder(itemView.context, R.drawable.aoc_ic_card_placeholder)
            centerCrop()
        }
        // The same placeholder is used while loading and on error, so a row without a usable cover
        // still shows a card image.
        bgImageView.loadImage(options)

        // A new wrapper is created on every bind and replaces the listener that was set for the
        // row's previous item.
        itemView.setOnClickListener(NoDoubleClickListener(onClickListener))

        diggCountTextView.displayCount(diggedService.diggedCount(AoContext.getApplication(), aweme))

        descTextView.text = aweme.desc
    }
}
