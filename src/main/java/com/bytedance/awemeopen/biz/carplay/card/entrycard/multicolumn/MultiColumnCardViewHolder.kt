/*
 * Binds one Aweme to a multi-column card cell. The cover's aspect ratio follows the video's
 * orientation and the cover image is center-cropped. The cell also shows a like count read from
 * ICarDiggService, the description, the author's round avatar and nickname. The holder looks up
 * its views and the digg service once at construction, then bind can be called repeatedly as the
 * RecyclerView recycles the holder. The click listener passed to bind is wrapped in
 * NoDoubleClickListener and set on the whole item view.
 */
package com.bytedance.awemeopen.biz.carplay.card.entrycard.multicolumn

import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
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
import com.bytedance.awemeopen.bizmodels.profile.User
import com.bytedance.awemeopen.infra.base.context.AoContext
import com.bytedance.awemeopen.infra.base.image.AoLoadImageOptions

import android.widget.TextView

class MultiColumnCardViewHolder(v: View) : RecyclerView.ViewHolder(v) {

    val bgImageView = v.findViewById<AocCompatImageView>(R.id.card_bg)
    val diggCountTextView = v.findViewById<TextView>(R.id.card_digg_count)
    val descTextView = v.findViewById<TextView>(R.id.card_desc)
    val avatarView = v.findViewById<AocCompatImageView>(R.id.card_avatar)
    val nickNameTextView = v.findViewById<TextView>(R.id.card_nick_name)
    /**
     * Looked up once per holder and reused on every bind.
     */
    val diggedService = AoServiceManager.get(ICarDiggService::class.java)

    init {
        setPressedWithAlpha30(v)
    }

    fun bind(aweme: Aweme, onClickListener: View.OnClickListener) {
        // The ratio string is chosen by orientation. A 1280×720 video gets the landscape ratio,
        // while 720×1280 or a square 720×720 gets the other one. Nothing changes when video is
        // null.
        aweme.video?.apply {
            val layoutParams = bgImageView.layoutParams
            if (layoutParams is ConstraintLayout.LayoutParams) {
                layoutParams.dimensionRatio =
                itemView.context.getString(
                    if (width > height) {
                        R.string.aoc_card_cover_dimension_ratio_land
                    } else {
                        R.string.aoc_card_cover_dimension_ratio
                    }
                )
                // Reassigning layoutParams makes the view pick up the changed ratio, which
                // mutating the object in place would not do.
                bgImageView.layoutParams = layoutParams
            }
        }

        val cover = CoverHelper.findBestCover(aweme.video, false)
        val options = AoLoadImageOptions(cover)
        // A transparent placeholder and error image leave the cell's own background showing while
        // the cover loads or if it fails.
        options.placeHolder(itemView.context, R.drawable.aoc_transparent)
        options.errorHolder(itemView.context, R.drawable.aoc_transparent)
        options.centerCrop()
        bgImageView.loadImage(options)
        itemView.setOnClickListener(NoDoubleClickListener(onClickListener))

        // The count comes from ICarDiggService with the application context, not straight from the
        // aweme fields.
        diggCountTextView.displayCount(diggedService.diggedCount(AoContext.application, aweme))
        descTextView.text = aweme.desc
        // An empty description is GONE, so it takes no room in the cell.
        descTextView.visibility = if (aweme.desc.isEmpty()) View.GONE else View.VISIBLE
        aweme.author?.apply {
            loadAvatar(this)
        }
        nickNameTextView.text = aweme.author?.nickname ?: ""
    }

    /**
     * When avatarThumb has URLs, it loads them as a round image with the default avatar as
     * placeholder and error image.
     */
    private fun loadAvatar(user: User) {
        val urls = user.avatarThumb?.urlList

        if (urls != null) {
            val loadImageOptions = AoLoadImageOptions(urls)
            loadImageOptions.round(true)
            loadImageOptions.placeHolder(R.drawable.aoc_ic_avatar)
            loadImageOptions.error(R.drawable.aoc_ic_avatar)
            avatarView.loadImage(loadImageOptions)
        } else {
            // Without URLs the earlier image is cleared and the default avatar is set as the background.
            avatarView.setImageDrawable(null)
            avatarView.setBackgroundResource(R.drawable.aoc_ic_avatar)
        }
    }
}
