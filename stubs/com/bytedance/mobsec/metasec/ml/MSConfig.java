// Stand-in for the closed metasec security SDK: its configuration (app id, license, client type, channel).
package com.bytedance.mobsec.metasec.ml;

public final class MSConfig {
    final String appId;
    final String secondaryAppId;
    final String license;
    final int clientType;
    final String channel;

    private MSConfig(Builder b) {
        appId = b.appId;
        secondaryAppId = b.secondaryAppId;
        license = b.license;
        clientType = b.clientType;
        channel = b.channel;
    }

    public String getAppId() { return appId; }

    public static final class Builder {
        private final String appId;
        private final String secondaryAppId;
        private final String license;
        private int clientType;
        private String channel;

        public Builder(String appId, String secondaryAppId, String license) {
            this.appId = appId;
            this.secondaryAppId = secondaryAppId;
            this.license = license;
        }

        public Builder setClientType(int type) { clientType = type; return this; }

        public Builder setChannel(String channel) { this.channel = channel; return this; }

        public MSConfig build() { return new MSConfig(this); }
    }
}
