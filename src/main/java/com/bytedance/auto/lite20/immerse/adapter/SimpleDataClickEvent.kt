package com.bytedance.auto.lite20.immerse.adapter

import com.bytedance.auto.lite.base.ui.BaseClickEvent

/**
 * Click callback of the simple option list (speed, resolution): the position, the id of the
 * clicked view and the row's SimpleData.
 */
interface SimpleDataClickEvent : BaseClickEvent<SimpleData>
