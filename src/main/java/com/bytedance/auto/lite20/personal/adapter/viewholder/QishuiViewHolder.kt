package com.bytedance.auto.lite20.personal.adapter.viewholder

import android.view.View
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bytedance.auto.lite.base.ui.OnItemViewClickListener
import com.bytedance.auto.lite.base.util.TimeUtils
import com.bytedance.auto.lite20.personal.BR
import com.bytedance.auto.lite20.personal.PersonalPages
import com.bytedance.auto.lite20.personal.R
import com.bytedance.auto.lite20.personal.databinding.PersonalQishuiItemBinding
import com.bytedance.auto.lite20.uishell.data.FeedItemModel
import com.bytedance.auto.lite20.uishell.data.isVipSong

class QishuiViewHolder(
    private val binding: PersonalQishuiItemBinding,
    listener: OnItemViewClickListener,
    private val page: PersonalPages.Page
) : BaseMediaViewHolder(binding.root, listener) {

    init {
        setClickableView(binding.root)
    }

    override fun bindView(content: FeedItemModel) = with(binding) {
        Glide.with(context)
            .load(content.coverUrl)
            .error(ContextCompat.getDrawable(context, R.drawable.ic_placeholder_small_soda_music))
            .placeholder(ContextCompat.getDrawable(context, R.drawable.ic_placeholder_small_soda_music))
            .into(ivCover)
        tvTitle.text = content.title
        binding.setVariable(BR.item, content)
        binding.root.contentDescription = content.title
        // The badge is removed from layout, not just hidden, when isVipSong is false.
        ivVip.visibility = if (content.isVipSong()) View.VISIBLE else View.GONE
        tvAuthor.text = content.authorInfo?.name ?: context.getString(R.string.personal_author_default)
        // Both this branch and the alpha below test unavailable == true, so null counts as
        // available. Otherwise a duration of 200 is formatted as 200000.
        tvDuration.text = if (content.unavailable == true) {
            context.getString(R.string.personal_no_copyright)
        } else {
            TimeUtils.formatMS(content.duration * 1000)
        }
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
