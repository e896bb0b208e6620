/*
 * Returns the SharedPreferences with the given name from the AoKVStorageService in BdpManager; the
 * context defaults to the application.
 */
package com.bytedance.awemeopen.infra.base.kv

import android.content.Context
import android.content.SharedPreferences

import com.bytedance.awemeopen.infra.base.context.AoContext
import com.bytedance.awemeopen.servicesapi.storage.AoKVStorageService
import com.bytedance.bdp.bdpbase.manager.BdpManager

object AoKVStore {

    /**
     * Java callers see only the two-argument form, because the default context generates no
     * overload.
     */
    @JvmStatic
    fun getSharedPreferences(context: Context = AoContext.getApplication(), name: String): SharedPreferences {
        val aoKVStorageService = BdpManager.getInst().getService(AoKVStorageService::class.java)
        return aoKVStorageService.getKVStorage(context, name)
    }
}
