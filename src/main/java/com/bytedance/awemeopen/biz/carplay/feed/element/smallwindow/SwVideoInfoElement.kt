/*
 * Fills the small-window feed item's description text from the bound item. bind passes the item's
 * aweme to renderDesc, which sizes the text view by page type and hands the text to setDescSafely,
 * so a failing setText is logged rather than thrown.
 */
package com.bytedance.awemeopen.biz.carplay.feed.element.smallwindow

import android.view.View

import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.base.view.textview.ScrollMentionTextView
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedAwemeItemEntity
import com.bytedance.awemeopen.biz.carplay.feed.element.videotype.detail.videoinfo.BaseVideoInfoElement
import com.bytedance.awemeopen.bizmodels.feed.Aweme
import com.bytedance.awemeopen.infra.base.log.AoLogger

class SwVideoInfoElement(view: View) : BaseVideoInfoElement(view) {
    private var mDescView: ScrollMentionTextView =
        view.findViewById(R.id.feed_item_desc)

    private fun renderDesc(aweme: Aweme?) {
        // Card pages allow two description lines and other pages one; a minimum of zero lines lets
        // the view collapse when the description is empty.
        val maxLines = if (ability.isCardPage()) 2 else 1
        mDescView.setMaxLines(maxLines)
        mDescView.setMinLines(0)

        // desc
        val originDesc = aweme?.desc ?: ""

        val desc = originDesc
        setDescSafely(desc)
    }

    override fun bind(model: FeedAwemeItemEntity) {
        renderDesc(model.aweme)
    }

    /**
     * Any exception from setText is logged and swallowed, so bind never fails on a bad
     * description.
     */
    private fun setDescSafely(desc: CharSequence) {
        try {
            mDescView.setText(desc)
        } catch (e: Exception) {
            AoLogger.e("awemecarsdk_3.20.0.0-rc.17feed", e)
        }
    }
}
