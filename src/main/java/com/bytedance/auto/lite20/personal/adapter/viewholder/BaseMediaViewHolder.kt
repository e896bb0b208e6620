/*
 * Common base for the personal media row holders, giving them a shared context and requiring each
 * to name its page category.
 */
package com.bytedance.auto.lite20.personal.adapter.viewholder

import android.content.Context
import android.view.View
import com.bytedance.auto.lite.base.ui.BaseViewHolder
import com.bytedance.auto.lite.base.ui.OnItemViewClickListener
import com.bytedance.auto.lite20.uishell.data.FeedItemModel

abstract class BaseMediaViewHolder(
    itemView: View,
    listener: OnItemViewClickListener
) : BaseViewHolder<FeedItemModel>(itemView, listener) {

    /**
     * Resolved once, on first use, to the application context rather than the view's own.
     */
    protected val context: Context by lazy {
        itemView.context.applicationContext
    }

    abstract fun getPageCategoryName(): String

}
