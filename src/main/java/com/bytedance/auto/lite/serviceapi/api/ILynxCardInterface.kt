/*
 * Contract for a card view that loads a Lynx URL with resources and optional initial data, reports
 * its current Uri, and binds ViewModelStore and lifecycle.
 */
package com.bytedance.auto.lite.serviceapi.api

import android.net.Uri

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.LifecycleOwner

interface ILynxCardInterface {

    fun loadLynxUrl(url: String, resMap: String, initData: String? = null)

    fun getCurrentLoadUrl(): Uri

    fun destroy()

    fun bindViewModelStore(viewModelStore: ViewModelStore)

    fun bindLifeCycle(lifecycleOwner: LifecycleOwner)
}
