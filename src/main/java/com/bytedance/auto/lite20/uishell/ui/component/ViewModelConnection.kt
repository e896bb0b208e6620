/*
 * Binds a client's ViewModel to a view's attach state: each attach fetches the ViewModel from the
 * client's store owner, keyed by client.name, and passes it to onConnectVm; each detach passes the
 * same instance to onDisconnectVm.
 */
package com.bytedance.auto.lite20.uishell.ui.component

import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ViewModelConnection<VM : ViewModel>(
    private val v: View,
    private val client: IClient<VM>
) {
    companion object {
        private const val TAG = "ViewModelConnection"
    }

    /**
     * Assigned in connect; disconnect reads it and so depends on an earlier attach.
     */
    private lateinit var vm: VM

    init {
        v.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                connect()
            }

            override fun onViewDetachedFromWindow(v: View) {
                disconnect()
            }
        })
    }

    private fun connect() {
        vm = ViewModelProvider(client.viewModelStoreOwner)
            .get(client.name, client.vmClass)
        client.onConnectVm(vm, client.lifecycleOwner)
    }

    private fun disconnect() {
        client.onDisconnectVm(vm, client.lifecycleOwner)
    }
}
