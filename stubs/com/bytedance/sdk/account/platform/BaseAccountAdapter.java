// Stand-in for the closed passport account SDK: what a third-party platform flow signs in or binds with.
package com.bytedance.sdk.account.platform;

import com.bytedance.sdk.account.platform.api.IBDAccountPlatformAPI;

import java.util.Map;

public abstract class BaseAccountAdapter {
    public final IBDAccountPlatformAPI api = new IBDAccountPlatformAPI();
    public final String platformId;
    public final String platform;
    public Map<String, String> mExtendParam;

    protected BaseAccountAdapter(String platformId, String platform, Map<String, String> extendParam) {
        this.platformId = platformId;
        this.platform = platform;
        this.mExtendParam = extendParam;
    }
}
