// Stand-in for the closed APM (Slardar) SDK: options of Apm.init.
package com.bytedance.apm.config;

import com.bytedance.apm.launch.LaunchInitConfig;

public final class ApmInitConfig {
    public final LaunchInitConfig launchInitConfig;
    public final boolean fullFpsTracer;
    public final boolean activityFps;

    private ApmInitConfig(Builder b) {
        launchInitConfig = b.launch;
        fullFpsTracer = b.fullFps;
        activityFps = b.activityFps;
    }

    public static Builder builder() { return new Builder(); }

    public static final class Builder {
        private LaunchInitConfig launch;
        private boolean fullFps, activityFps;

        public Builder launchInitConfig(LaunchInitConfig c) { launch = c; return this; }

        public Builder fullFpsTracer(boolean b) { fullFps = b; return this; }

        public Builder enableActivityFps(boolean b) { activityFps = b; return this; }

        public ApmInitConfig build() { return new ApmInitConfig(this); }
    }
}
