package com.bytedance.awemeopen.biz.carplay.feed.element.videotype.author.name

import android.view.View
import android.widget.TextView

import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.base.utils.AocCompatToastUtils
import com.bytedance.awemeopen.biz.carplay.base.utils.NoDoubleClickListener
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedAwemeItemEntity
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedItemUpdate
import com.bytedance.awemeopen.biz.carplay.feed.element.base.FeedElement
import com.bytedance.awemeopen.biz.carplay.feed.element.videotype.detail.videoinfo.VideoInfoElementAbility
import com.bytedance.awemeopen.infra.base.context.AoContext
import com.bytedance.awemeopen.infra.base.log.AoLogger
import com.bytedance.awemeopen.infra.util.NetworkUtils

/**
 * Renders the author's nickname into the feed item's title view and sets how the title reacts to
 * taps. The class is open: subclasses can override renderAuthorName to change the text and can use
 * the protected ability and view. ability() must run before bind; accept rebinds on video-info
 * updates. On card pages, the title gets a trailing logo and no listener is set. On other pages,
 * the logo is cleared and a double-click-filtered listener forwards taps to onClickTitle. It skips
 * taps during projection and for series items, and shows a toast when there is no network.
 */
open class AuthorNameElement(v: View) : FeedElement<VideoInfoElementAbility> {
    protected lateinit var ability: VideoInfoElementAbility
    protected var titleTextView: TextView = v.findViewById(R.id.feed_item_title)

    override fun ability(ability: VideoInfoElementAbility): AuthorNameElement {
        this.ability = ability
        return this
    }

    override fun accept(condition: FeedItemUpdate): Boolean {
        return condition.updateVideoInfo
    }

    override fun bind(model: FeedAwemeItemEntity) {
        val aweme = model.aweme
        val author = aweme.author
        // A missing author or nickname puts an empty name into the title format.
        renderAuthorName(author?.nickname ?: "")
        if (ability.isCardPage()) {
            titleTextView.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.aoc_ic_card_logo,
                0
            )
            titleTextView.isClickable = true
            titleTextView.isFocusable = false
        } else {
            // Passing zeros removes a logo that an earlier card-page bind may have left on this
            // view.
            titleTextView.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                0,
                0
            )
            titleTextView.setOnClickListener(NoDoubleClickListener {
                AoLogger.i("awemecarsdk_3.20.0.0-rc.17feed", "onClick title")
                // Series items and projection both swallow the tap without a toast, unlike the
                // offline case below.
                if (ability.isVideoProjecting() || aweme.isSeries()) {
                    return@NoDoubleClickListener
                }
                val context = it.context ?: return@NoDoubleClickListener
                if (!NetworkUtils.isNetworkAvailable(context)) {
                    AocCompatToastUtils.showToast(context, R.string.aoc_network_unavailable, 1)
                } else {
                    ability.onClickTitle(aweme)
                }
            })
        }
    }

    open fun renderAuthorName(nickname: String) {
        // The nickname is placed into the aoc_feed_title format string from the application's
        // resources, not from the view's context.
        titleTextView.text = AoContext.application.getString(R.string.aoc_feed_title, nickname)
    }
}
