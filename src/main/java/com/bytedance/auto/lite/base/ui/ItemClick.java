package com.bytedance.auto.lite.base.ui;

/**
 * Click handler bound into list item layouts as the "click" variable.
 */
public interface ItemClick<Data> {
    /**
     * Receives the item index, the id of the clicked view and the item's data.
     */
    void onClick(int position, int id, Data data);
}
