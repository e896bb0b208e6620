/*
 * Fluent sub-builder for four audio-effect floats (pre-gain, threshold, pre-delay, ratio). It
 * returns to its parent SimKitConfigBuilder through withBuilder.
 */
package com.ss.android.ugc.aweme.simkit.config.builder;

public class AudioEffectConfigBuilder {

    /**
     * Starting value for all four fields. A field stays -1 unless its setter is called, and a
     * caller that passes -1 looks the same as one that set nothing.
     */
    public static final float INVALID_VALUE = -1f;

    float preGain = INVALID_VALUE;
    float threshold = INVALID_VALUE;
    float preDelay = INVALID_VALUE;
    float ratio = INVALID_VALUE;

    private SimKitConfigBuilder mSimKitConfigBuilder;

    /**
     * Public, unlike the package-private constructors of the other sub-builders here. A null
     * parent only fails later, when withBuilder calls set on it.
     */
    public AudioEffectConfigBuilder(SimKitConfigBuilder mSimKitConfigBuilder) {
        this.mSimKitConfigBuilder = mSimKitConfigBuilder;
    }

    public AudioEffectConfigBuilder setPreDelay(float preDelay) {
        this.preDelay = preDelay;
        return this;
    }

    public AudioEffectConfigBuilder setPreGain(float preGain) {
        this.preGain = preGain;
        return this;
    }

    public AudioEffectConfigBuilder setRatio(float ratio) {
        this.ratio = ratio;
        return this;
    }

    public AudioEffectConfigBuilder setThreshold(float threshold) {
        this.threshold = threshold;
        return this;
    }

    public SimKitConfigBuilder withBuilder() {
        mSimKitConfigBuilder.set(this);
        return mSimKitConfigBuilder;
    }
}
