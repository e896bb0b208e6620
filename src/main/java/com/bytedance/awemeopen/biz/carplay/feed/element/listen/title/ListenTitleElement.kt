/*
 * Renders the title area of a listen-mode feed item as either the plain description, an
 * episode-prefixed title, or a tappable mix-collection entry row. `bind` picks the style from
 * `ability.preferTitleType()`, so `ability()` must be called before `bind`. The entry row's click
 * handler also calls back into the ability. Each display path shows one of `titleView` and
 * `mixCollectEntryContainer` and hides the other. Rebinding a recycled item therefore clears the
 * previous style. Binding happens only for updates flagged `updateAll`.
 */
package com.bytedance.awemeopen.biz.carplay.feed.element.listen.title

import android.content.res.Resources
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible

import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.base.emoji.EmojiViewHelper
import com.bytedance.awemeopen.biz.carplay.base.view.textview.MentionTextView
import com.bytedance.awemeopen.biz.carplay.compat.widget.AocCompatImageView
import com.bytedance.awemeopen.biz.carplay.compat.widget.AocCompatTextView
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedAwemeItemEntity
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedItemUpdate
import com.bytedance.awemeopen.biz.carplay.feed.element.base.FeedElement
import com.bytedance.awemeopen.biz.carplay.feed.element.videotype.mixcollect.MixCollectShowHelper
import com.bytedance.awemeopen.bizmodels.feed.Aweme

/**
 * 精听模式 - 视频标题
 */
internal class ListenTitleElement(
    val view: View,
) : FeedElement<ListenTitleElementAbility> {

    private val titleView: MentionTextView = view.findViewById(R.id.listen_feed_item_title)
    private val mixCollectEntryContainer: View =
        view.findViewById(R.id.listen_feed_item_mixcollect_entry_title_container)

    private val mixCollectNameTv: AocCompatTextView =
        view.findViewById(R.id.listen_feed_item_mixcollect_text)
    private val mixCollectEntryDesc: AocCompatTextView =
        view.findViewById(R.id.listen_feed_item_mixcollect_name)

    private val micCollectLogo: AocCompatImageView =
        view.findViewById(R.id.listen_feed_item_mixcollect_logo)

    /**
     * Set by `ability()`. Reading it earlier, in `bind` or in an entry click, throws
     * `UninitializedPropertyAccessException`.
     */
    private lateinit var ability: ListenTitleElementAbility

    override fun ability(ability: ListenTitleElementAbility) = apply {
        this.ability = ability
    }

    /**
     * Partial updates are rejected, so the title is redrawn only when the whole item is refreshed.
     */
    override fun accept(condition: FeedItemUpdate): Boolean {
        return condition.updateAll
    }

    override fun bind(model: FeedAwemeItemEntity) {
        // With 0, the plain description is shown. With 1, the entry row is shown when
        // `MixCollectShowHelper` allows it for this aweme, otherwise the plain description. With
        // 2, the episode-prefixed title is shown. Any other value returns without touching the
        // views, so they keep whatever a previous bind set.
        when (ability.preferTitleType()) {
            0 -> {
                showNormalTitle(model)
            }
            1 -> {
                val aweme = model.aweme
                if (MixCollectShowHelper.isCanShowMixCollect(aweme)) {
                    showMixCollectEntry(aweme)
                } else {
                    showNormalTitle(model)
                }
            }
            2 -> {
                showMixCollectInner(model.aweme)
            }
            else -> {
                return
            }
        }
    }

    private fun showNormalTitle(entity: FeedAwemeItemEntity) {
        titleView.isVisible = true
        titleView.text = entity.aweme.desc
        EmojiViewHelper.checkEmoji(titleView)

        // Hides the entry row so a recycled view that last showed a mix-collection entry does not
        // display both.
        mixCollectEntryContainer.isVisible = false
    }

    /**
     * 显示在精听里的title
     * 显示：合辑第几集 + 描述
     */
    private fun showMixCollectInner(aweme: Aweme) {
        mixCollectEntryContainer.isGone = true

        val desc = aweme.desc
        // A missing `mixInfo` or `statis` yields episode 0 rather than skipping the title.
        val currentEpisode = aweme.mixInfo?.statis?.currentEpisode ?: 0
        titleView.isVisible = true
        // Uses the inner playlist title string, filled with the episode number and then the
        // description.
        titleView.text = formatMixInnerName(view.resources, currentEpisode, desc)
    }

    private fun formatMixInnerName(
        resources: Resources,
        currentEpisode: Int,
        desc: String?
    ) = resources.getString(
        R.string.aoc_listen_mixcollect_playlist_title_inner,
        currentEpisode,
        desc
    )

    /**
     * 展示合辑入口
     */
    private fun showMixCollectEntry(aweme: Aweme) {
        titleView.isGone = true

        val resources = view.resources
        val desc = aweme.desc
        // Same fallback as the inner title: no mix statistics gives episode 0.
        val currentEpisode = aweme.mixInfo?.statis?.currentEpisode ?: 0

        mixCollectEntryContainer.isVisible = true
        // Replaced on every bind and captures this aweme, so a tap reports the item currently
        // bound rather than an earlier one.
        mixCollectEntryContainer.setOnClickListener {
            ability.onClickMixCollectEntry(aweme)
        }
        // Re-applied on each bind because the same views are reused across items.
        mixCollectNameTv.setTextColor(resources.getColor(R.color.aoc_white))
        // Uses the entry variant of the playlist title string, not the inner one.
        mixCollectEntryDesc.text = formatMixName(view.resources, currentEpisode, desc)

        micCollectLogo.setImageResource(R.drawable.aoc_ic_listen_mixcollect_mini_icon)
    }

    private fun formatMixName(
        resources: Resources,
        currentEpisode: Int,
        desc: String?
    ) = resources.getString(
        R.string.aoc_listen_mixcollect_playlist_title,
        currentEpisode,
        desc
    )

}
