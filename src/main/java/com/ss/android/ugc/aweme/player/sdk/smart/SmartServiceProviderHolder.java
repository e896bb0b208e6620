package com.ss.android.ugc.aweme.player.sdk.smart;

/**
 * Holds the smart service provider the host installs; null until it does.
 */
public final class SmartServiceProviderHolder {

    private static volatile ISmartServiceProvider sSmartServiceProvider;

    private SmartServiceProviderHolder() {
    }

    public static ISmartServiceProvider getSmartServiceProvider() {
        return sSmartServiceProvider;
    }

    public static void setSmartServiceProvider(ISmartServiceProvider provider) {
        sSmartServiceProvider = provider;
    }
}
