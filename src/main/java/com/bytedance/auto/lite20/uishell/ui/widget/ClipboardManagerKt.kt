/*
 * Data binding adapter: clearSelected=true installs ClipboardManager's callback on the EditText;
 * false leaves the EditText unchanged.
 */
@file:JvmName("ClipboardManagerKt")

package com.bytedance.auto.lite20.uishell.ui.widget

import android.widget.EditText
import androidx.databinding.BindingAdapter

@BindingAdapter("clearSelected")
fun clearSelected(et: EditText, selected: Boolean) {
    if (selected) {
        ClipboardManager.proxyClipboard(et)
    }
}
