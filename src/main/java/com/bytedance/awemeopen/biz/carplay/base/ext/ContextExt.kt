/*
 * Walks down the chain of ContextWrapper base contexts until it reaches a FragmentActivity; if no
 * FragmentActivity is found, it returns null.
 */
package com.bytedance.awemeopen.biz.carplay.base.ext

import android.content.Context
import android.content.ContextWrapper
import androidx.fragment.app.FragmentActivity

/**
 * @Description: Context扩展函数
 */

fun Context.getActivity(): FragmentActivity? {
    return when (this) {
        is FragmentActivity -> this
        is ContextWrapper -> {
            baseContext.getActivity()
        }
        else -> null
    }
}
