package com.bytedance.awemeopen.servicesapi.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.bdp.bdpbase.service.IBdpService;

/**
 * The host's key-value storage, one store per name.
 */
public interface AoKVStorageService extends IBdpService {
    SharedPreferences getKVStorage(Context context, String name);
}
