// Stand-in for the closed network-tag (quota) SDK: what the caller says about a request's origin.
package com.ss.android.ugc.quota;

public abstract class BDNetworkTagContextProviderAdapter {
    /** 0: triggered automatically, 1: by the user. */
    public int triggerType() { return 1; }

    /** 1 when the request belongs to a user's first session. */
    public int isNewUser() { return 0; }
}
