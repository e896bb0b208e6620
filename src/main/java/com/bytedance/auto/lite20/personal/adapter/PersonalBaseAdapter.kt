/*
 * Generic ListAdapter base whose given item callback drives diffing; binding hands each position's
 * current item to its holder's bindView.
 */
package com.bytedance.auto.lite20.personal.adapter

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import com.bytedance.auto.lite.base.ui.BaseViewHolder

abstract class PersonalBaseAdapter<T>(diffCallback: DiffUtil.ItemCallback<T>)
    : ListAdapter<T, BaseViewHolder<T>>(diffCallback) {

    override fun onBindViewHolder(holder: BaseViewHolder<T>, position: Int) {
        holder.bindView(getItem(position))
    }

}
