/*
 * Binds a music feed item into a row: cover, title, author, duration and an optional delete
 * checkbox, dimmed when unavailable. The checkbox shows only while the adapter reports delete
 * mode. Each toggle reaches the optional select listener with the row's position at that moment.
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
import com.bytedance.auto.lite20.personal.databinding.PersonalMusicItemBinding
import com.bytedance.auto.lite20.uishell.data.FeedItemModel

class MusicViewHolder(
    private val binding: PersonalMusicItemBinding,
    listener: OnItemViewClickListener,
    private val selectListener: OnItemSelectListener?,
    private val adapter: PersonalMediaAdapter,
    private val page: PersonalPages.Page
) : BaseMediaViewHolder(binding.root, listener) {

    init {
        setClickableView(binding.root)
    }

    override fun bindView(content: FeedItemModel) = with(binding) {
        Glide.with(context)
            .load(content.coverUrl)
            .error(ContextCompat.getDrawable(context, R.drawable.ic_placeholder_small_music))
            .placeholder(ContextCompat.getDrawable(context, R.drawable.ic_placeholder_small_music))
            .into(ivCover)
        tvTitle.text = content.title
        binding.setVariable(BR.item, content)
        binding.root.contentDescription = content.title
        // A missing author info or a null name both fall back to the default author string.
        tvAuthor.text = content.authorInfo?.name ?: context.getString(R.string.personal_author_default)
        // Duration is scaled by 1000 before formatting, so 240 becomes 240000.
        tvDuration.text = TimeUtils.formatMS(content.duration * 1000)

        cbItemDelete.apply {
            visibility = if (adapter.showDelete()) View.VISIBLE else View.GONE
            // Clearing the listener before assigning isChecked stops a recycled row from firing
            // onItemSelect for the previous item's state.
            setOnCheckedChangeListener(null)
            isChecked = content.isSelected
            setOnCheckedChangeListener { buttonView, isChecked ->
                selectListener?.onItemSelect(adapterPosition, isChecked)
            }
        }
        // Dimmed to 0.3 alpha only when unavailable is exactly true.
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
