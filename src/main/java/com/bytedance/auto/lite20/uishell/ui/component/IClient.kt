/*
 * Contract for a view-side client that supplies a ViewModel key, owners and class, plus optional
 * bind and unbind hooks, which ViewModelConnection calls on attach and detach.
 */
package com.bytedance.auto.lite20.uishell.ui.component

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner

interface IClient<VM : ViewModel> {

    val name: String

    val lifecycleOwner: LifecycleOwner

    val viewModelStoreOwner: ViewModelStoreOwner

    val vmClass: Class<VM>

    /**
     * 绑定ViewModel
     * */
    fun onConnectVm(vm: VM, lifecycleOwner: LifecycleOwner) {}

    /**
     * 解绑ViewModel
     * */
    fun onDisconnectVm(vm: VM, lifecycleOwner: LifecycleOwner) {}
}
