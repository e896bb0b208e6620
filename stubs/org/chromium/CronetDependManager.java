// Stand-in for the closed TTNet Cronet library: holds the adapter that supplies app identity to the Cronet kernel.
package org.chromium;

import com.bytedance.ttnet.cronet.AbsCronetDependAdapter;

public final class CronetDependManager {
    private static final CronetDependManager INSTANCE = new CronetDependManager();
    private volatile AbsCronetDependAdapter adapter;

    public static CronetDependManager inst() { return INSTANCE; }

    public void setAdapter(AbsCronetDependAdapter adapter) { this.adapter = adapter; }

    public AbsCronetDependAdapter getAdapter() { return adapter; }
}
