/*
 * Implements ILogConfig by forwarding each method to ILogConfig.DefaultImpls.
 */
package com.bytedance.auto.lite.serviceapi.config.log;

public class DefaultLogConfig implements ILogConfig {

    @Override
    public boolean enableReleaseToALog() {
        // Resolves to true, so release builds write logs to ALog.
        return ILogConfig.DefaultImpls.enableReleaseToALog(this);
    }

    @Override
    public boolean releaseAlsoToLogcat() {
        // Resolves to false, so release builds keep logs off Logcat.
        return ILogConfig.DefaultImpls.releaseAlsoToLogcat(this);
    }

    @Override
    public Level upgradeLevelTo() {
        // Resolves to Level.V, the lowest level in Level.
        return ILogConfig.DefaultImpls.upgradeLevelTo(this);
    }
}
