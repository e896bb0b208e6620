/*
 * Holds a data binding and click callback for PlayItem rows, with all behavior coming from
 * BaseListHolder.
 */
package com.bytedance.auto.lite20.uishell.adapter

import androidx.databinding.ViewDataBinding

import com.bytedance.auto.lite.base.ui.BaseListHolder

class ItemHolder(binding: ViewDataBinding, onItemClick: ListDialogDataClickEvent) : BaseListHolder<ViewDataBinding, PlayItem>(binding, onItemClick)
