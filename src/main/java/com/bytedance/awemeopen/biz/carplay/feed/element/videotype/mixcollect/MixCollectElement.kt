/*
 * Draws the mix-collection row of a feed item for BaseMixCollectElement. Both show variants go
 * through onShowCommon, which sets the click target and makes the row visible. They then set the
 * logo, the tag colour and the name text. Hiding only changes visibility. Views set by an earlier
 * bind keep their values until a show variant sets them again.
 */
package com.bytedance.awemeopen.biz.carplay.feed.element.videotype.mixcollect

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.compat.widget.AocCompatImageView
import com.bytedance.awemeopen.bizmodels.feed.Aweme

class MixCollectElement (v: View) : BaseMixCollectElement(v) {
    private val mixCollectLogo: AocCompatImageView = v.findViewById(R.id.listen_feed_item_mixcollect_logo)
    private val mixCollectTagTextView: TextView = v.findViewById(R.id.listen_feed_item_mixcollect_text)
    private val mixCollectViewGroup: ViewGroup = v.findViewById(R.id.feed_item_mixcollect_container)
    private val mixCollectNameTextView: TextView = v.findViewById(R.id.listen_feed_item_mixcollect_name)

    /**
     * The click listener is set again on each show so that it reports the aweme just bound.
     */
    private fun onShowCommon(aweme: Aweme) {
        mixCollectViewGroup.setOnClickListener { ability.onClickMixCollect(aweme) }
        mixCollectViewGroup.isVisible = true
    }

    override fun onHideMixCollect() {
        mixCollectViewGroup.isGone = true
    }

    /**
     * This variant uses the plain logo and the color_text_4 tag colour. The name is formatted with
     * the updated-to episode, not the current one. A missing mix name becomes an empty string.
     */
    override fun onShowMixCollectIn(context: Context, aweme: Aweme) {
        onShowCommon(aweme)
        val updateEpisode: Int = MixCollectShowHelper
            .getUpdateMixEpisode(aweme)
        // 设置logo
        mixCollectLogo.setImageResource(R.drawable.aoc_ic_mixcollect_mini_icon)
        // 设置tag字体颜色
        mixCollectTagTextView.setTextColor(context.resources.getColor(R.color.color_text_4))
        // 设置合集名称
        mixCollectNameTextView.text = MixCollectShowHelper.formatMixNameAndEpisode(
            context.resources,
            aweme.mixInfo?.mixName ?: "",
            updateEpisode
        )
    }

    /**
     * This variant uses the highlight logo and the color_primary_4 tag colour. It shows the mix
     * name alone, with no episode number. A missing name becomes "".
     */
    override fun onShowMixCollectOut(context: Context, aweme: Aweme) {
        onShowCommon(aweme)
        // 设置logo
        mixCollectLogo.setImageResource(R.drawable.aoc_ic_mixcollect_mini_icon_hightlight)
        // 设置tag字体颜色
        mixCollectTagTextView.setTextColor(context.resources.getColor(R.color.color_primary_4))
        // 设置合集名称
        mixCollectNameTextView.text = aweme.mixInfo?.mixName ?: ""
    }

}
