// Stand-in for the closed account SDK: optional account settings (defaults).
package com.ss.android;

public class TTAccountExtraConfig {
    public boolean isSupportMultiLogin() { return false; }

    public long getUpdateUserInfoIntervalMs() { return 24L * 3600 * 1000; }
}
