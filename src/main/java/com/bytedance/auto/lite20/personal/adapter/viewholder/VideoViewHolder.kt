/*
 * Binds one FeedItemModel into a video list row: loads the cover through Glide with the same
 * drawable as placeholder and error image, then fills title, duration and a delete checkbox. The
 * owning PersonalMediaAdapter decides whether the checkbox shows, and checkbox changes go to the
 * optional select listener by position. The page supplies the category name.
 */
package com.bytedance.auto.lite20.personal.adapter.viewholder

import android.view.View
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bytedance.auto.lite.base.ui.OnItemViewClickListener
import com.bytedance.auto.lite.base.util.TimeUtils
import com.bytedance.auto.lite20.personal.BR
import com.bytedance.auto.lite20.personal.PersonalPages
import com.bytedance.auto.lite20.personal.R
import com.bytedance.auto.lite20.personal.adapter.PersonalMediaAdapter
import com.bytedance.auto.lite20.personal.data.OnItemSelectListener
import com.bytedance.auto.lite20.personal.databinding.PersonalVideoItemBinding
import com.bytedance.auto.lite20.uishell.data.FeedItemModel

class VideoViewHolder(
    private val binding: PersonalVideoItemBinding,
    listener: OnItemViewClickListener,
    private val selectListener: OnItemSelectListener?,
    private val page: PersonalPages.Page,
    private val adapter: PersonalMediaAdapter
) : BaseMediaViewHolder(binding.root, listener) {

    init {
        setClickableView(binding.root)
    }

    override fun bindView(content: FeedItemModel) = with(binding) {
        Glide.with(context)
            .load(content.coverUrl)
            .error(ContextCompat.getDrawable(context, R.drawable.ic_placeholder_xigua_video))
            .placeholder(ContextCompat.getDrawable(context, R.drawable.ic_placeholder_xigua_video))
            .into(ivCover)
        binding.setVariable(BR.item, content)
        root.contentDescription = content.title

        tvTitle.text = if (content.title.isNullOrBlank()) {
            context.getText(R.string.uishell_content_no_title)
        } else {
            content.title
        }
        // Duration is multiplied by 1000 before formatting, so a value of 90 is passed as 90000.
        tvDuration.text = TimeUtils.formatMS((content.duration) * 1000)
        cbItemDelete.visibility = if (adapter.showDelete()) View.VISIBLE else View.GONE
        // Clearing the listener first keeps the isChecked restore on a recycled row from firing
        // onItemSelect.
        cbItemDelete.setOnCheckedChangeListener(null)
        cbItemDelete.isChecked = content.isSelected
        // adapterPosition is read when the box changes, not at bind time, so it follows later
        // moves of the row.
        cbItemDelete.setOnCheckedChangeListener { _, isChecked ->
            selectListener?.onItemSelect(adapterPosition, isChecked)
        }
        // unavailable is nullable; only an explicit true dims the row to 0.3, while null or false
        // keeps full opacity.
        root.alpha = if (content.unavailable == true) 0.3f else 1f
    }

    /**
     * Reports the page's name as the category for this row.
     */
    override fun getPageCategoryName(): String {
        return page.pageName
    }
}
