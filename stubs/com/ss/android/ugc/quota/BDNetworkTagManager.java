// Stand-in for the closed network-tag (quota) SDK: builds the request-tag header that lets a server tell
// automatic from user-triggered requests.
package com.ss.android.ugc.quota;

import android.util.Pair;

public final class BDNetworkTagManager {
    public static final String HEADER = "x-tt-request-tag";
    private static final BDNetworkTagManager INSTANCE = new BDNetworkTagManager();

    private BDNetworkTagManager() {
    }

    public static BDNetworkTagManager getInstance() { return INSTANCE; }

    /** ("x-tt-request-tag", "t=<triggerType>;n=<isNewUser>"). */
    public Pair<String, String> buildBDNetworkTag(BDNetworkTagContextProviderAdapter provider) {
        int t = provider == null ? 1 : provider.triggerType();
        int n = provider == null ? 0 : provider.isNewUser();
        return new Pair<>(HEADER, "t=" + t + ";n=" + n);
    }
}
