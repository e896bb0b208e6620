/*
 * Chooses a column count from the parent width and an item type.
 */
package com.bytedance.auto.lite.adaption.common;

public interface ViewItemAdapter {

    int getItemColumns(int parentWidth, int type);
}
