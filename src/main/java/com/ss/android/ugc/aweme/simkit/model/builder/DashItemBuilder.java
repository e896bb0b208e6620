/*
 * Holds a video model string and registers itself on its SimDataBuilder only when setUpToBuilder
 * is called; the built request then exposes that string as its video model.
 */
package com.ss.android.ugc.aweme.simkit.model.builder;

public class DashItemBuilder {

    String videoModelStr;
    private final SimDataBuilder builder;

    DashItemBuilder(SimDataBuilder builder) {
        this.builder = builder;
    }

    public SimDataBuilder setUpToBuilder() {
        builder.set(this);
        return builder;
    }

    public DashItemBuilder setVideoModelStr(String videoModelStr) {
        this.videoModelStr = videoModelStr;
        return this;
    }
}
