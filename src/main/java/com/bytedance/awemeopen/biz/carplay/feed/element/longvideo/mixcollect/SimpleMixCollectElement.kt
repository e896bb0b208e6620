/*
 * Long-video variant of the mix-collection tag. The base class decides whether to hide the tag or
 * show it in its "in" or "out" style. This class only applies the result to the views. Both show
 * styles share `onShowCommon`, which installs the click callback and makes the container visible.
 * They differ only in icon drawable and text color.
 */
package com.bytedance.awemeopen.biz.carplay.feed.element.longvideo.mixcollect

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible

import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.compat.widget.AocCompatImageView
import com.bytedance.awemeopen.biz.carplay.feed.element.videotype.mixcollect.BaseMixCollectElement
import com.bytedance.awemeopen.bizmodels.feed.Aweme

internal class SimpleMixCollectElement(v: View) : BaseMixCollectElement(v) {


    private val mixCollectLogo: AocCompatImageView =
        v.findViewById(R.id.listen_feed_item_mixcollect_logo)
    private var mixCollectViewGroup: ViewGroup = v.findViewById(R.id.feed_item_mixcollect_container)
    private val mixCollectTagTextView: TextView =
        v.findViewById(R.id.listen_feed_item_mixcollect_text)

    /**
     * The listener captures this aweme and uses the inherited ability, so each show rebinds the
     * click to the current item.
     */
    private fun onShowCommon(aweme: Aweme) {
        mixCollectViewGroup.setOnClickListener {
            ability.onClickMixCollect(aweme)
        }
        mixCollectViewGroup.isVisible = true
    }

    /**
     * Only visibility changes here. The icon and color keep their last values until the next show
     * call sets them again.
     */
    override fun onHideMixCollect() {
        mixCollectViewGroup.isVisible = false
    }

    override fun onShowMixCollectIn(context: Context, aweme: Aweme) {
        onShowCommon(aweme)
        mixCollectLogo.setImageResource(R.drawable.aoc_ic_mixcollect_mini_icon)
        mixCollectTagTextView.setTextColor(context.resources.getColor(R.color.color_text_4))
    }

    /**
     * The "out" style uses the highlighted icon and the primary text color instead of the plain
     * icon and `color_text_4`.
     */
    override fun onShowMixCollectOut(context: Context, aweme: Aweme) {
        onShowCommon(aweme)
        mixCollectLogo.setImageResource(R.drawable.aoc_ic_mixcollect_mini_icon_hightlight)
        mixCollectTagTextView.setTextColor(context.resources.getColor(R.color.color_primary_4))
    }
}
