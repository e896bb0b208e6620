/*
 * Plain holder wrapping an inflated page-indicator view, with no bound state.
 */
package com.bytedance.auto.lite20.main.advance.list.cell.holder.loader.banner

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class IndicatorHolder(v: View) : RecyclerView.ViewHolder(v)
