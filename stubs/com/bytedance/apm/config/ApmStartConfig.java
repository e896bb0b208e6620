// Stand-in for the closed APM (Slardar) SDK: options of Apm.start (identity, detectors, widgets, listeners).
package com.bytedance.apm.config;

import com.bytedance.apm.core.IDynamicParams;
import com.bytedance.apm.core.IWidget;
import com.bytedance.apm.listener.IApmStartListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ApmStartConfig {
    public final int aid;
    public final String appVersion, channel, updateVersionCode, deviceId;
    public final boolean useDefaultTTNetImpl, trafficDetect, blockDetect, seriousBlockDetect;
    public final long blockThresholdMs;
    public final List<IWidget> widgets;
    public final IDynamicParams dynamicParams;
    public final IApmStartListener startListener;

    private ApmStartConfig(Builder b) {
        aid = b.aid; appVersion = b.appVersion; channel = b.channel; updateVersionCode = b.updateVersionCode;
        deviceId = b.deviceId; useDefaultTTNetImpl = b.ttnet; trafficDetect = b.traffic; blockDetect = b.block;
        seriousBlockDetect = b.serious; blockThresholdMs = b.threshold;
        widgets = Collections.unmodifiableList(new ArrayList<>(b.widgets));
        dynamicParams = b.dynamicParams; startListener = b.listener;
    }

    public static Builder builder() { return new Builder(); }

    public static final class Builder {
        private int aid;
        private String appVersion, channel, updateVersionCode, deviceId;
        private boolean ttnet, traffic, block, serious;
        private long threshold = 2500;
        private final List<IWidget> widgets = new ArrayList<>();
        private IDynamicParams dynamicParams;
        private IApmStartListener listener;

        public Builder aid(int aid) { this.aid = aid; return this; }

        public Builder appVersion(String v) { appVersion = v; return this; }

        public Builder channel(String c) { channel = c; return this; }

        public Builder updateVersionCode(String v) { updateVersionCode = v; return this; }

        public Builder deviceId(String d) { deviceId = d; return this; }

        public Builder useDefaultTTNetImpl(boolean b) { ttnet = b; return this; }

        public Builder enableTrafficDetect(boolean b) { traffic = b; return this; }

        public Builder blockDetect(boolean b) { block = b; return this; }

        public Builder seriousBlockDetect(boolean b) { serious = b; return this; }

        public Builder blockThresholdMs(long ms) { threshold = ms; return this; }

        public Builder widget(IWidget w) { if (w != null) widgets.add(w); return this; }

        public Builder dynamicParams(IDynamicParams p) { dynamicParams = p; return this; }

        public Builder apmStartListener(IApmStartListener l) { listener = l; return this; }

        public ApmStartConfig build() { return new ApmStartConfig(this); }
    }
}
