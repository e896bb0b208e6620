/*
 * Holds a popup item's tip text and content description, plus its index and selected state.
 */
package com.bytedance.auto.lite20.immerse.adapter

import com.bytedance.auto.lite.base.ui.BaseData

class SimpleData(val tips: String, val contentDescription: String, index: Int, selected: Boolean) :
    BaseData(index, selected)
