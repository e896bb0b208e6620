/*
 * Holds the five inputs that BitrateSelectorImpl.init passes to SelectorFactory.create. The
 * constructor stores each argument as given, with no null checks or copies, and each getter
 * returns the stored reference unchanged.
 */
package com.ss.android.ugc.aweme.bitrateselector.api;

import com.ss.android.ugc.aweme.bitrateselector.api.bean.IAutoBitrateSet;
import com.ss.android.ugc.aweme.bitrateselector.api.bean.IBandwidthSet;
import com.ss.android.ugc.aweme.bitrateselector.api.bean.IGearConfig;
import com.ss.android.ugc.aweme.bitrateselector.api.bean.IGearSet;

import java.util.List;

/** What a bitrate selector is built from: its type, gear config, gear and bandwidth sets, curve. */
public class SelectorConfig {

    /**
     * Stored as given; this class supplies no default when it is null.
     */
    private final SelectorType selectorType;
    private final IGearConfig gearConfig;
    /**
     * The list is kept by reference, so later edits by the caller show through getGearSets.
     */
    private final List<? extends IGearSet> gearSets;
    /**
     * The same by-reference rule as for the gear sets applies to getBandwidthSets.
     */
    private final List<? extends IBandwidthSet> bandwidthSets;
    /**
     * Parameters of the auto-bitrate curve that a SHIFT selection follows.
     */
    private final IAutoBitrateSet autoBitrateSet;

    public SelectorConfig(SelectorType selectorType, IGearConfig gearConfig,
            List<? extends IGearSet> gearSets, List<? extends IBandwidthSet> bandwidthSets,
            IAutoBitrateSet autoBitrateSet) {
        this.selectorType = selectorType;
        this.gearConfig = gearConfig;
        this.gearSets = gearSets;
        this.bandwidthSets = bandwidthSets;
        this.autoBitrateSet = autoBitrateSet;
    }

    public SelectorType getSelectorType() {
        return selectorType;
    }

    public IGearConfig getGearConfig() {
        return gearConfig;
    }

    public List<? extends IGearSet> getGearSets() {
        return gearSets;
    }

    public List<? extends IBandwidthSet> getBandwidthSets() {
        return bandwidthSets;
    }

    public IAutoBitrateSet getAutoBitrateSet() {
        return autoBitrateSet;
    }
}
