/*
 * Renders a feed item's music note icon and title, and is rebound only on full updates. bind()
 * asks MusicDetailShowHelper whether to show music detail. When it should and the aweme is not a
 * series, both views are shown and the title comes from MusicUtil.getMusicTitle with no listener.
 * Otherwise both views are hidden together, so they never disagree.
 */
package com.bytedance.awemeopen.biz.carplay.feed.element.videotype.detail.music

import android.view.View
import android.widget.TextView

import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedAwemeItemEntity
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedItemUpdate
import com.bytedance.awemeopen.biz.carplay.feed.element.base.FeedElement
import com.bytedance.awemeopen.infra.base.context.AoContext

class MusicElement(v: View) : FeedElement<Unit> {

    private val musicLogoImageView: View = v.findViewById(R.id.feed_item_music_note)
    private val musicTitleTextView: TextView = v.findViewById(R.id.feed_item_music_title)

    override fun accept(condition: FeedItemUpdate): Boolean =
        condition.updateAll

    /**
     * This element needs no callbacks, so the Unit ability is ignored and the element is returned
     * for chaining.
     */
    override fun ability(ability: Unit): MusicElement {
        return this
    }

    override fun bind(model: FeedAwemeItemEntity) {
        val aweme = model.aweme
        if (MusicDetailShowHelper.INSTANCE.isShowMusicDetail(aweme) && !aweme.isSeries()) {
            musicLogoImageView.visibility = View.VISIBLE
            musicTitleTextView.visibility = View.VISIBLE
            // The application context is used only to resolve string resources for the title.
            val context = AoContext.application.applicationContext
            musicTitleTextView.text = MusicUtil.getMusicTitle(
                context,
                aweme.music,
                aweme.author,
                aweme,
                null
            )
        } else {
            musicLogoImageView.visibility = View.GONE
            musicTitleTextView.visibility = View.GONE
        }
    }
}
