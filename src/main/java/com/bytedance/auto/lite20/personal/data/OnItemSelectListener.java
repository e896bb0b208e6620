/*
 * Callback that reports whether the item at a given position was selected or deselected.
 */
package com.bytedance.auto.lite20.personal.data;

public interface OnItemSelectListener {
    void onItemSelect(int position, boolean isSelect);
}
