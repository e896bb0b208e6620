package com.bytedance.auto.lite.base.ui.recycler

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

fun <Binding : ViewDataBinding> ViewGroup.inflateBinding(@LayoutRes layoutId: Int): Binding {
    // The parent supplies layout params, but attachToParent stays false because RecyclerView
    // attaches item views itself.
    return DataBindingUtil.inflate(LayoutInflater.from(context), layoutId, this, false)
}

// Same JVM signature as the extension above, so it takes another JVM name.
@JvmName("inflateBindingIn")
fun <Binding : ViewDataBinding> inflateBinding(parent: ViewGroup, @LayoutRes layoutId: Int): Binding =
    parent.inflateBinding(layoutId)
