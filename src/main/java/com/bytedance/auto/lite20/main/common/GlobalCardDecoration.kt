/*
 * Supplies CommonGridDecoration with card spacing, read once at construction as pixel sizes from
 * the horizontal and vertical card dimension resources.
 */
package com.bytedance.auto.lite20.main.common

import android.content.Context

import com.bytedance.auto.lite20.main.R

class GlobalCardDecoration(private val context: Context) :
    CommonGridDecoration(context.resources.getDimensionPixelSize(R.dimen.home_list_item_divider_horizontal_card),
        context.resources.getDimensionPixelSize(R.dimen.home_list_item_divider_vertical_card))
