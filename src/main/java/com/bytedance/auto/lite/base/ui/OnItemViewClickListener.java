package com.bytedance.auto.lite.base.ui;

import android.view.View;

/**
 * Click on a list item: the clicked view and the item's adapter position.
 */
public interface OnItemViewClickListener {
    void onItemClick(View view, int position);
}
