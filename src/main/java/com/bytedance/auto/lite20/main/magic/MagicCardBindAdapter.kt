/*
 * Data-binding attribute that finds the view with the given id through upFindViewById and binds it
 * to the MagicCardView. The cast requires that view to be a TabLayout, and a missing view is
 * ignored.
 */
package com.bytedance.auto.lite20.main.magic

import androidx.databinding.BindingAdapter

import com.bytedance.auto.lite.base.accessibility.upFindViewById
import com.google.android.material.tabs.TabLayout

@BindingAdapter("bindTablayout")
fun bindTablayout(view: MagicCardView, id: Int) {
    view.upFindViewById(id)?.let {
        view.bindTabLayout(it as TabLayout)
    }
}
