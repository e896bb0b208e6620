/*
 * Gives the motor guide feeder's play-list dialog its item layout. getItemViewType in the base
 * class returns that layout id as the view type, and onCreateViewHolder inflates it into an
 * ItemHolder that shares the click callback. The page labels describe this list.
 */
package com.bytedance.auto.lite20.uishell.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.bytedance.auto.lite20.uishell.R
import com.bytedance.auto.lite20.uishell.databinding.UishellPopupMotorPlayListItemBinding

class MotorGuidePlayListAdapter(
    private val onItemClick: ListDialogDataClickEvent
) : ListDialogAdapter() {
    private fun createBinding(layoutId: Int, parent: ViewGroup): UishellPopupMotorPlayListItemBinding {
        return DataBindingUtil.inflate(LayoutInflater.from(parent.context), layoutId, parent, false)
    }

    /**
     * viewType is the layout id from setItemLayout, so it goes straight to inflation.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder =
        createBinding(viewType, parent).let { binding ->
            ItemHolder(binding, onItemClick)
        }

    override val pageCategoryName: String
        get() = "PlayListDialog"
    override val pageName: String
        get() = "MotorImmerseFeeder"
    /**
     * True here, unlike in the audio and music adapters.
     */
    override val isVideo: Boolean
        get() = true

    override fun setItemLayout(): Int {
        return R.layout.uishell_popup_motor_play_list_item
    }
}
