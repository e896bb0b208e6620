/*
 * Concrete holder created by `BaseListAdapter`; it adds nothing beyond `BaseListHolder`.
 */
package com.bytedance.auto.lite.base.ui

import androidx.databinding.ViewDataBinding

class ItemHolder<Data : BaseData>(
    binding: ViewDataBinding,
    onItemClick: BaseClickEvent<Data>,
) : BaseListHolder<ViewDataBinding, Data>(binding, onItemClick)
