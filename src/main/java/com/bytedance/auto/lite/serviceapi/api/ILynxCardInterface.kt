package com.bytedance.auto.lite.serviceapi.api

import android.net.Uri

import androidx.lifecycle.p0_2
import androidx.lifecycle.r_2

interface ILynxCardInterface {

    /**
     * initData is optional, so two-argument calls pass null for it.
     */
    fun loadLynxUrl(url: String, resMap: String, initData: String? = null)

    fun getCurrentLoadUrl(): Uri

    fun destroy()

    fun bindViewModelStore(viewModelStore: p0_2)

    fun bindLifeCycle(lifecycleOwner: r_2)
}
