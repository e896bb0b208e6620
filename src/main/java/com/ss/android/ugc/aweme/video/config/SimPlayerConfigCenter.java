package com.ss.android.ugc.aweme.video.config;

/**
 * Holds the player config and experiment the host set at start, for the player code to read.
 */
public class SimPlayerConfigCenter {

    private static final SimPlayerConfigCenter INSTANCE = new SimPlayerConfigCenter();

    private volatile ISimPlayerConfig playerConfig;
    private volatile IPlayerExperiment playerExperiment;

    public static SimPlayerConfigCenter instance() {
        return INSTANCE;
    }

    public SimPlayerConfigCenter setPlayerConfig(ISimPlayerConfig playerConfig) {
        this.playerConfig = playerConfig;
        return this;
    }

    public SimPlayerConfigCenter setPlayerExperiment(IPlayerExperiment playerExperiment) {
        this.playerExperiment = playerExperiment;
        return this;
    }

    /** Null until the host set it. */
    public ISimPlayerConfig playerConfig() {
        return playerConfig;
    }

    /** Null until the host set it. */
    public IPlayerExperiment playerExperiment() {
        return playerExperiment;
    }
}
