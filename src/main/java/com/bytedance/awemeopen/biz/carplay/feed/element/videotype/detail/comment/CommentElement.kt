/*
 * Shows a feed item's comment count and routes taps on the comment area to the attached ability.
 * On a full update, bind gets the count from the comment service registered with AoServiceManager,
 * writes it through displayCount, and replaces the click listener.
 */
package com.bytedance.awemeopen.biz.carplay.feed.element.videotype.detail.comment

import android.view.View
import android.widget.TextView

import com.bytedance.awemeopen.appservice.AoServiceManager
import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.base.kts.displayCount
import com.bytedance.awemeopen.biz.carplay.base.utils.NoDoubleClickListener
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedAwemeItemEntity
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedItemUpdate
import com.bytedance.awemeopen.biz.carplay.feed.element.base.FeedElement
import com.bytedance.awemeopen.common.service.comment.ICommentService
import com.bytedance.awemeopen.infra.base.log.AoLogger

class CommentElement(v: View) : FeedElement<CommentElementAbility> {

    /**
     * Must be set through ability() before the comment area is tapped, because reading an unset
     * lateinit field throws.
     */
    private lateinit var ability: CommentElementAbility

    private var commentView = v.findViewById<View>(R.id.ll_comment)
    private var commentCountTextView = v.findViewById<TextView>(R.id.feed_item_comment_count)

    override fun ability(ability: CommentElementAbility): CommentElement {
        this.ability = ability
        return this
    }

    override fun accept(condition: FeedItemUpdate): Boolean {
        return condition.updateAll
    }

    override fun bind(model: FeedAwemeItemEntity) {
        val aweme = model.aweme

        val commentCount =
            AoServiceManager.get(ICommentService::class.java).commentCount(aweme)

        commentCountTextView.displayCount(commentCount)

        // Each bind replaces the previous listener, so a recycled view reports only the aweme it
        // was last bound to.
        commentView.setOnClickListener(NoDoubleClickListener {
            AoLogger.i("awemecarsdk_3.20.0.0-rc.17feed", "onClick comment")
            ability.onClickComment(aweme)
        })
    }
}
