/*
 * Root of the fluent chain: it hands out child builders for play items, DASH data and player
 * options and keeps the ones registered back to it. toBuild wraps it in a Builder that reads these
 * fields when the request is built and whenever its getters are called.
 */
package com.ss.android.ugc.aweme.simkit.model.builder;

import java.util.ArrayList;
import java.util.List;

public class SimDataBuilder {

    DashItemBuilder mDashItemBuilder;
    final List<PlayItemBuilder> mPlayItemBuilders = new ArrayList<>();
    PlayerOptionsBuilder mPlayOptionsBuilder;
    String ratio;
    String sourceID;

    void add(PlayItemBuilder playItemBuilder) {
        mPlayItemBuilders.add(playItemBuilder);
    }

    public DashItemBuilder createDashItem() {
        return new DashItemBuilder(this);
    }

    public PlayItemBuilder createPlayItem() {
        return new PlayItemBuilder(this);
    }

    /**
     * Creates and stores the options on the first call, so later calls return the same instance.
     */
    public PlayerOptionsBuilder playerOptions() {
        if (mPlayOptionsBuilder == null) {
            mPlayOptionsBuilder = new PlayerOptionsBuilder(this);
        }
        return mPlayOptionsBuilder;
    }

    void set(DashItemBuilder dashItemBuilder) {
        this.mDashItemBuilder = dashItemBuilder;
    }

    void set(PlayerOptionsBuilder mPlayOptionsBuilder) {
        this.mPlayOptionsBuilder = mPlayOptionsBuilder;
    }

    public SimDataBuilder setRatio(String ratio) {
        this.ratio = ratio;
        return this;
    }

    public SimDataBuilder setSourceID(String sourceID) {
        this.sourceID = sourceID;
        return this;
    }

    public Builder toBuild() {
        return new Builder(this);
    }
}
