/*
 * Callback with no arguments, fired when a delete action is chosen.
 */
package com.bytedance.auto.lite20.personal.data;

public interface OnDeleteSelectListener {
    void onDelete();
}
