// Stand-in for the closed TTNet Cronet library: holds the adapter the Cronet kernel asks for app-level values.
package org.chromium;

import com.bytedance.ttnet.cronet.AbsCronetDependAdapter;

public final class CronetAppProviderManager {
    private static final CronetAppProviderManager INSTANCE = new CronetAppProviderManager();
    private volatile AbsCronetDependAdapter adapter;

    public static CronetAppProviderManager inst() { return INSTANCE; }

    public void setAdapter(AbsCronetDependAdapter adapter) { this.adapter = adapter; }

    public AbsCronetDependAdapter getAdapter() { return adapter; }
}
