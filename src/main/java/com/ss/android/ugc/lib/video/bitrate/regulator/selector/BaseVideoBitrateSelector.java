package com.ss.android.ugc.lib.video.bitrate.regulator.selector;

import com.ss.android.ugc.lib.video.bitrate.regulator.BitrateNotMatchException;
import com.ss.android.ugc.lib.video.bitrate.regulator.bean.IAutoBitrateSet;
import com.ss.android.ugc.lib.video.bitrate.regulator.bean.IBandwidthSet;
import com.ss.android.ugc.lib.video.bitrate.regulator.bean.IBitRate;
import com.ss.android.ugc.lib.video.bitrate.regulator.bean.IGearConfig;
import com.ss.android.ugc.lib.video.bitrate.regulator.bean.IGearSet;
import com.ss.android.ugc.lib.video.bitrate.regulator.bean.SelectedBitrate;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Holds what every selector works from: the gear config (allowed gear names, bitrate interval,
 * defaults), the gear and bandwidth sets and the auto-bitrate curve, plus the helpers that pick
 * a gear once a target bitrate is known.
 */
public abstract class BaseVideoBitrateSelector implements VideoBitrateSelector {

    /** No bitrates were given. */
    public static final int ERROR_EMPTY_LIST = 1;

    /** SelectedBitrate.type: a gear at or below the target was found. */
    public static final int TYPE_MATCHED = 0;
    /** SelectedBitrate.type: every gear was above the target, so the lowest one was taken. */
    public static final int TYPE_LOWEST_FALLBACK = 1;

    protected IGearConfig gearConfig;
    protected List<? extends IGearSet> gearSets;
    protected List<? extends IBandwidthSet> bandwidthSets;
    protected IAutoBitrateSet autoBitrateSet;

    protected BaseVideoBitrateSelector(IGearConfig gearConfig) {
        this.gearConfig = gearConfig;
    }

    @Override
    public void setBandwidthSet(List<? extends IBandwidthSet> bandwidthSets) {
        this.bandwidthSets = bandwidthSets;
    }

    @Override
    public void setGearSet(List<? extends IGearSet> gearSets) {
        this.gearSets = gearSets;
    }

    @Override
    public void setAutoBitrateSet(IAutoBitrateSet autoBitrateSet) {
        this.autoBitrateSet = autoBitrateSet;
    }

    /** The non-null gears whose names are in the config's gear group (all when no group is set). */
    protected List<IBitRate> candidates(List<? extends IBitRate> bitRates) {
        List<IBitRate> all = new ArrayList<>();
        if (bitRates == null) {
            return all;
        }
        for (IBitRate bitRate : bitRates) {
            if (bitRate != null) {
                all.add(bitRate);
            }
        }
        Set<String> group = gearConfig == null ? null : gearConfig.getGearGroup();
        if (group == null || group.isEmpty()) {
            return all;
        }
        List<IBitRate> inGroup = new ArrayList<>();
        for (IBitRate bitRate : all) {
            if (group.contains(bitRate.getGearName())) {
                inGroup.add(bitRate);
            }
        }
        return inGroup.isEmpty() ? all : inGroup;
    }

    /** The result for an empty list: no gear, with the mismatch recorded. */
    protected static SelectedBitrate noBitrate() {
        SelectedBitrate result = new SelectedBitrate();
        result.exception = new BitrateNotMatchException(ERROR_EMPTY_LIST, "no bitrate to select from");
        return result;
    }

    protected static IBitRate lowest(List<IBitRate> bitRates) {
        IBitRate lowest = null;
        for (IBitRate bitRate : bitRates) {
            if (lowest == null || bitRate.getBitRate() < lowest.getBitRate()) {
                lowest = bitRate;
            }
        }
        return lowest;
    }

    /**
     * The highest gear whose bitrate is at most target; when all are above it, the lowest gear
     * (type TYPE_LOWEST_FALLBACK).
     */
    protected SelectedBitrate pickAtMost(List<IBitRate> bitRates, double target) {
        if (bitRates.isEmpty()) {
            return noBitrate();
        }
        IBitRate best = null;
        for (IBitRate bitRate : bitRates) {
            if (bitRate.getBitRate() <= target && (best == null || bitRate.getBitRate() > best.getBitRate())) {
                best = bitRate;
            }
        }
        SelectedBitrate result = new SelectedBitrate();
        result.calcBitRate = target;
        if (best == null) {
            result.bitRate = lowest(bitRates);
            result.type = TYPE_LOWEST_FALLBACK;
        } else {
            result.bitRate = best;
            result.type = TYPE_MATCHED;
        }
        return result;
    }

    /** Collects the settings and builds a selector from them. */
    public abstract static class BaseBuilder {
        protected IGearConfig gearConfig;
        protected List<? extends IGearSet> gearSets;
        protected List<? extends IBandwidthSet> bandwidthSets;
        protected IAutoBitrateSet autoBitrateSet;

        protected BaseBuilder(IGearConfig gearConfig) {
            this.gearConfig = gearConfig;
        }

        public BaseBuilder setGearSet(List<? extends IGearSet> gearSets) {
            this.gearSets = gearSets;
            return this;
        }

        public BaseBuilder setBandwidthSet(List<? extends IBandwidthSet> bandwidthSets) {
            this.bandwidthSets = bandwidthSets;
            return this;
        }

        public BaseBuilder setAutoBitrateSet(IAutoBitrateSet autoBitrateSet) {
            this.autoBitrateSet = autoBitrateSet;
            return this;
        }

        public abstract VideoBitrateSelector build();
    }
}
