/*
 * Supplies the SDK's key-value storage as SharedPreferences. It is registered as the
 * AoKVStorageService implementation with priority -9.
 */
package com.bytedance.awemeopen.infra.plugs.kvstorage;

import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.awemeopen.servicesapi.storage.AoKVStorageService;
import com.bytedance.bdp.bdpbase.annotation.BdpServiceImpl;

/**
 * Key-value storage on the platform's SharedPreferences, one private file per name.
 */
@BdpServiceImpl(desc = "", priority = -9, services = AoKVStorageService.class, owner = "dev.owner", title = "基于SharedPreferences")
public class AoKVStorageServiceImpl implements AoKVStorageService {
    @Override
    public SharedPreferences getKVStorage(Context context, String name) {
        // Going through the application context gives every caller the same app-wide file for a
        // name, whatever Context it passes.
        return context.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
