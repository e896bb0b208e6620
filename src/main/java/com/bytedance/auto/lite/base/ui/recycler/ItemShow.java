/*
 * Reports that the item at a position, with its data, was shown.
 */
package com.bytedance.auto.lite.base.ui.recycler;

public interface ItemShow<Data> {
    void onShow(int position, Data data);
}
