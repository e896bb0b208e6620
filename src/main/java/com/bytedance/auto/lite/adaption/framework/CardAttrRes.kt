/*
 * Resource ids for a card's size, margins and gravity name, turned into values by toAttr.
 */
package com.bytedance.auto.lite.adaption.framework

import androidx.annotation.IntegerRes
import androidx.annotation.StringRes

data class CardAttrRes(
    @IntegerRes val resW: Int,
    @IntegerRes val resH: Int,
    @IntegerRes val resX: Int,
    @IntegerRes val resY: Int,
    @StringRes val resGravity: Int,
)
