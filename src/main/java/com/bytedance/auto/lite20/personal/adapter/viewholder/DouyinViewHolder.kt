/*
 * Binds a short-video feed item into a row: cover image, title, like count and dimming when
 * unavailable, with no delete checkbox. A blank title hides its text view entirely. The page name
 * reported for the row comes from the page passed in.
 */
package com.bytedance.auto.lite20.personal.adapter.viewholder

import android.view.View
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bytedance.auto.lite.base.ui.OnItemViewClickListener
import com.bytedance.auto.lite.base.util.ViewUtils
import com.bytedance.auto.lite20.personal.BR
import com.bytedance.auto.lite20.personal.PersonalPages
import com.bytedance.auto.lite20.personal.R
import com.bytedance.auto.lite20.personal.databinding.PersonalDouyinItemBinding
import com.bytedance.auto.lite20.uishell.data.FeedItemModel

class DouyinViewHolder(
    private val binding: PersonalDouyinItemBinding,
    listener: OnItemViewClickListener,
    private val page: PersonalPages.Page
) : BaseMediaViewHolder(binding.root, listener) {

    init {
        setClickableView(binding.root)
    }

    /**
     * Formats count with ViewUtils.formatCount and inserts the result into the string resource as
     * its format argument; a null count is shown as if it were 0.
     */
    private fun getCountText(resId: Int, count: Long?): String {
        return context.getString(
            resId,
            ViewUtils.formatCount(context, count ?: 0L)
        )
    }

    override fun bindView(content: FeedItemModel): Unit = with(binding) {
        Glide.with(context)
            .load(content.coverUrl)
            .error(ContextCompat.getDrawable(context, R.drawable.ic_placeholder_douyin_video))
            .placeholder(ContextCompat.getDrawable(context, R.drawable.ic_placeholder_douyin_video))
            .into(ivCover)
        tvTitle.text = content.title
        // isBlank treats an empty or whitespace-only title as absent, so the view is removed from
        // layout instead of leaving an empty line.
        tvTitle.visibility = if (content.title.isBlank()) View.GONE else View.VISIBLE
        binding.setVariable(BR.item, content)
        binding.root.contentDescription = content.title
        tvLikeCount.text =
            getCountText(R.string.author_dig_count, content.statistics?.likeCount)
        root.alpha = if (content.unavailable == true) {
            .3f
        } else {
            1f
        }
    }

    override fun getPageCategoryName(): String {
        return page.pageName
    }
}
