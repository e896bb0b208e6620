/*
 * Loads the author's avatar into a round image view and sets how the avatar reacts to taps.
 * ability() must run before bind, which reads the lateinit ability; accept allows rebinding only
 * on full updates. bind builds image options from the avatar thumb's URL list and falls back to
 * the default avatar drawable when that list is null or empty. The same drawable serves as
 * placeholder and error image. When clicks are allowed, taps go through a double-click filter, are
 * ignored during projection, and show a toast instead of calling onClickAvatar when the network is
 * down.
 */
package com.bytedance.awemeopen.biz.carplay.feed.element.videotype.author.avatar

import android.view.View

import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.base.utils.AocCompatToastUtils
import com.bytedance.awemeopen.biz.carplay.base.utils.NoDoubleClickListener
import com.bytedance.awemeopen.biz.carplay.compat.widget.AocCompatImageView
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedAwemeItemEntity
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedItemUpdate
import com.bytedance.awemeopen.biz.carplay.feed.element.base.FeedElement
import com.bytedance.awemeopen.infra.base.image.AoLoadImageOptions
import com.bytedance.awemeopen.infra.base.log.AoLogger
import com.bytedance.awemeopen.infra.util.NetworkUtils

class AvatarElement(v: View) : FeedElement<AvatarElementAbility> {
    private lateinit var ability: AvatarElementAbility
    private var avatarImageView: AocCompatImageView =
        v.findViewById(R.id.feed_item_user_avatar)

    override fun ability(ability: AvatarElementAbility): AvatarElement {
        this.ability = ability
        return this
    }

    override fun accept(condition: FeedItemUpdate): Boolean {
        return condition.updateAll
    }

    override fun bind(model: FeedAwemeItemEntity) {
        val aweme = model.aweme
        val author = aweme.author
        author?.avatarThumb?.urlList?.forEach {
            AoLogger.i("awemecarsdk_3.20.0.0-rc.17feed", "load avatar image: $it")
        }

        // The non-null asserts in the first branch hold because this condition has just checked
        // that the list exists and is non-empty; an author with zero URLs takes the drawable
        // branch.
        val options =
            if (author?.avatarThumb?.urlList?.isNotEmpty() == true) {
                AoLoadImageOptions(author.avatarThumb!!.urlList!!)
            } else {
                AoLoadImageOptions(
                    R.drawable.aoc_ic_avatar
                )
            }
        options.round(true)
        with(options) {
            placeHolder(R.drawable.aoc_ic_avatar)
            error(R.drawable.aoc_ic_avatar)
            avatarImageView.loadImage(options)
        }

        // 设置点击
        if (ability.canClickAvatar()) {
            avatarImageView.setOnClickListener(NoDoubleClickListener {
                AoLogger.i("awemecarsdk_3.20.0.0-rc.17feed", "onClick avatar")
                // During projection, taps end here without a toast or callback.
                if (ability.isVideoProjecting()) {
                    return@NoDoubleClickListener
                }
                val context = it.context ?: return@NoDoubleClickListener
                if (!NetworkUtils.isNetworkAvailable(context)) {
                    // The network check happens at tap time, not at bind time, so a connection
                    // lost after binding still produces the toast.
                    AocCompatToastUtils.showToast(context, R.string.aoc_network_unavailable, 1)
                } else {
                    ability.onClickAvatar(aweme)
                }
            })
        } else {
            avatarImageView.isClickable = true
            avatarImageView.isFocusable = false
        }
    }
}
