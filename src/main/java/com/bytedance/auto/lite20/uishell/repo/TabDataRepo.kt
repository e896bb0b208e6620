/*
 * Loads tab lists from the content API in two variants. Each unwraps the response to its list and
 * awaits the Rx Single inside a coroutine, so request errors are thrown to the caller.
 */
package com.bytedance.auto.lite20.uishell.repo

import com.bytedance.auto.lite.base.ext.asGetUrlParams
import com.bytedance.auto.lite.network.apiservice.ApiServiceManager
import com.bytedance.auto.lite20.uishell.api.TabApi
import com.bytedance.auto.lite20.uishell.data.Tab
import com.bytedance.auto.lite20.uishell.data.TabData
import kotlinx.coroutines.rx2.await

object TabDataRepo {

    private const val TAG = "TabDataRepo"
    private const val DOMAIN = "https://content-api.example"
    private val service: TabApi by lazy {
        ApiServiceManager.getContentApiService(TabApi::class.java, DOMAIN)
    }

    suspend fun loadAudioTabList(query: Map<String, Any>): List<Tab> {
        query.asGetUrlParams()
        return service.loadAudioTabList(query).map {
            it.data
        }.map {
            // Each audio entry is copied into a new Tab from its tab and category values only.
            it.list.map { tab ->
               Tab(tab.tab,tab.category)
            }
        }.await()
    }

    suspend fun loadTabList(query: Map<String, Any>): List<Tab> {
        query.asGetUrlParams()
        // Unlike the audio variant, the entries are returned as the server sent them.
        return service.loadTabList(query).map {
            it.data
        }.map { t ->
            t.list
        }.await()
    }

}
