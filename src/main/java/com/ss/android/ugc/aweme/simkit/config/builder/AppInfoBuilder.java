/*
 * Fluent sub-builder for app identity fields (id, name, version name, channel) and the flag for
 * engine log reporting, owned by a SimKitConfigBuilder. Each setter stores one value and returns
 * this, so calls can be chained. withBuilder hands this object to the parent through set and
 * returns the parent, so configuration can go on there.
 */
package com.ss.android.ugc.aweme.simkit.config.builder;

public class AppInfoBuilder {

    /**
     * The id stays 0, the strings stay empty and the flag stays false unless the matching setter
     * runs.
     */
    int appID = 0;

    String appName = "";
    String appVersion = "";
    String channel = "";
    boolean reportLogByEngine = false;
    private SimKitConfigBuilder mSimKitConfigBuilder;

    AppInfoBuilder(SimKitConfigBuilder mSimKitConfigBuilder) {
        this.mSimKitConfigBuilder = mSimKitConfigBuilder;
    }

    public AppInfoBuilder setAppID(int appID) {
        this.appID = appID;
        return this;
    }

    public AppInfoBuilder setAppName(String appName) {
        this.appName = appName;
        return this;
    }

    public AppInfoBuilder setAppVersionName(String appVersion) {
        this.appVersion = appVersion;
        return this;
    }

    public AppInfoBuilder setChannel(String channel) {
        this.channel = channel;
        return this;
    }

    public AppInfoBuilder setReporterLogByEngine(boolean reportLogByEngine) {
        this.reportLogByEngine = reportLogByEngine;
        return this;
    }

    public SimKitConfigBuilder withBuilder() {
        mSimKitConfigBuilder.set(this);
        return mSimKitConfigBuilder;
    }

}
