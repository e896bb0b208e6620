/*
 * Loads the item's best cover into a rounded card image and, for mix-collection items, may show an
 * episode badge such as "3/10". An empty cover string loads the placeholder drawable in place of a
 * URL. Whether the badge can appear is asked of the ability on each bind, so ability() must be
 * called before bind. The element rebinds only on full updates.
 */
package com.bytedance.awemeopen.biz.carplay.feed.element.listen.cover

import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.compat.widget.AocCompatImageView
import com.bytedance.awemeopen.biz.carplay.compat.widget.AocCompatTextView
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedAwemeItemEntity
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedItemUpdate
import com.bytedance.awemeopen.biz.carplay.feed.element.base.FeedElement
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.awemehelper.CoverHelper
import com.bytedance.awemeopen.infra.base.image.AoLoadImageOptions

open class ListenCoverElement(val view: View) : FeedElement<ListenCoverElementAbility> {

    private val coverView = view.findViewById<AocCompatImageView>(R.id.listen_feed_item_cover)
    private val coverEpisodeContainer = view.findViewById<View>(R.id.listen_feed_item_cover_mixcollect_episode_container)
    private val coverEpisodeTv = view.findViewById<AocCompatTextView>(R.id.listen_feed_item_cover_mixcollect_episode)

    private lateinit var ability: ListenCoverElementAbility

    private fun hideEpisodeContainer() {
        coverEpisodeContainer.visibility = View.GONE
    }

    private fun showCover(cover: String) {
        // TextUtils.isEmpty treats an empty cover as missing, and that case falls back to the
        // placeholder resource.
        val options: AoLoadImageOptions = if (!TextUtils.isEmpty(cover)) {
            AoLoadImageOptions(cover)
        } else {
            AoLoadImageOptions(R.drawable.aoc_ic_card_placeholder)
        }
        options.scaleType(ImageView.ScaleType.CENTER_CROP)
        // The corner radius is read in pixels from a shared style dimension.
        options.roundCorner(view.context.resources.getDimensionPixelSize(com.bytedance.styles.R.dimen.radius_medium))
        // The same drawable is used while loading, on error and for a missing cover, so all three
        // look the same.
        options.placeHolder(R.drawable.aoc_ic_card_placeholder)
        options.error(R.drawable.aoc_ic_card_placeholder)
        coverView.loadImage(options)
    }

    private fun showOrHideEpisodeContainer(model: FeedAwemeItemEntity) {
        val av = model.aweme
        // A missing mixInfo or statis becomes 0, which hides the badge.
        val currentEpisode = av.mixInfo?.statis?.currentEpisode ?: 0
        val updatedEpisode = av.mixInfo?.statis?.updatedToEpisode ?: 0

        // Both numbers must be positive. Current 3 with updated 10 shows "3/10". Current 3 with
        // updated 0 hides the badge.
        if (currentEpisode > 0 && updatedEpisode > 0) {
            coverEpisodeContainer.visibility = View.VISIBLE
            coverEpisodeTv.text = "$currentEpisode/$updatedEpisode"
        } else {
            coverEpisodeContainer.visibility = View.GONE
        }
    }

    override fun ability(ability: ListenCoverElementAbility): ListenCoverElement {
        this.ability = ability
        return this
    }

    override fun accept(condition: FeedItemUpdate): Boolean {
        return condition.updateAll
    }

    override fun bind(model: FeedAwemeItemEntity) {
        val av = model.aweme
        showCover(CoverHelper.findBestCover(av.video))
        // When badges are off, the container is hidden explicitly, because a reused view may still
        // show the badge from an earlier bind.
        if (ability.shouldShowMixCollectEpisode()) {
            showOrHideEpisodeContainer(model)
        } else {
            hideEpisodeContainer()
        }
    }
}
