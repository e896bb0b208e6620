/*
 * Reports an item click with its position, an action code and data.
 */
package com.bytedance.auto.lite.base.ui.recycler;

public interface ItemClick<Data> {
    void onClick(int position, int action, Data data);
}
