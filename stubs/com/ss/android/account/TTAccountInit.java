// Stand-in for the closed account SDK: holds the account configuration the app installs.
package com.ss.android.account;

import com.ss.android.TTAccountExtraConfig;

public final class TTAccountInit {
    private static volatile TTAccountConfig sConfig;
    private static volatile TTAccountExtraConfig sExtraConfig = new TTAccountExtraConfig();

    private TTAccountInit() {
    }

    public static void init(TTAccountConfig config) { sConfig = config; }

    public static TTAccountConfig getConfig() { return sConfig; }

    public static void setExtraConfig(TTAccountExtraConfig config) { if (config != null) sExtraConfig = config; }

    public static TTAccountExtraConfig getExtraConfig() { return sExtraConfig; }
}
