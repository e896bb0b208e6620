package com.bytedance.auto.lite.base.ui

/**
 * An item of a BaseListAdapter list: id is its index in the list (items are told apart by it),
 * isSelected marks the highlighted row.
 */
open class BaseData(val id: Int, var isSelected: Boolean)

/**
 * Item click of a BaseListAdapter.
 */
interface BaseClickEvent<Data> : ItemClick<Data>
