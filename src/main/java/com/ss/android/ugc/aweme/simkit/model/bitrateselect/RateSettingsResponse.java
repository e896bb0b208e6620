package com.ss.android.ugc.aweme.simkit.model.bitrateselect;

import android.util.Pair;

import com.ss.android.ugc.lib.video.bitrate.regulator.bean.IBandwidthSet;
import com.ss.android.ugc.lib.video.bitrate.regulator.bean.IGearConfig;
import com.ss.android.ugc.lib.video.bitrate.regulator.bean.IGearSet;

import java.util.List;
import java.util.Set;

/**
 * The rate settings the bitrate selectors are built from, as delivered by config or the local
 * asset (Gson): the adaptive gear group, gear and bandwidth sets, and the auto-bitrate curves for
 * the default, high and low (data saving) qualities.
 */
public class RateSettingsResponse {
    private GearGroup adaptiveGearGroup;
    private List<GearSet> gearSet;
    private List<BandwidthSet> bandwidthSet;
    private AutoBitrateSet autoBitrateSet;
    private AutoBitrateSet highBitrateCurve;
    private AutoBitrateSet lowQltyCurv;

    public IGearConfig getAdaptiveGearGroup() {
        return adaptiveGearGroup;
    }

    public List<GearSet> getGearSet() {
        return gearSet;
    }

    public List<BandwidthSet> getBandwidthSet() {
        return bandwidthSet;
    }

    public AutoBitrateSet getAutoBitrateSet() {
        return autoBitrateSet;
    }

    public AutoBitrateSet getHighBitrateCurve() {
        return highBitrateCurve;
    }

    public AutoBitrateSet getLowQltyCurv() {
        return lowQltyCurv;
    }

    /** The gears that may be picked, the bitrate interval, and the default gear. */
    public static class GearGroup implements IGearConfig {
        private Set<String> gearGroup;
        private double minBitrate;
        private double maxBitrate;
        private String defaultGearName;
        private double defaultBitrate;

        @Override
        public Pair<Double, Double> getBitrateInterval() {
            if (minBitrate <= 0 && maxBitrate <= 0) {
                return null;
            }
            return Pair.create(minBitrate, maxBitrate > 0 ? maxBitrate : Double.MAX_VALUE);
        }

        @Override
        public Set<String> getGearGroup() {
            return gearGroup;
        }

        @Override
        public String getDefaultGearName() {
            return defaultGearName;
        }

        @Override
        public double getDefaultBitrate() {
            return defaultBitrate;
        }
    }

    /** A bitrate for the network speeds from networkLower up to (not including) networkUpper. */
    public static class GearSet implements IGearSet {
        private int bitRate;
        private int networkLower;
        private int networkUpper;

        @Override
        public int getBitRate() {
            return bitRate;
        }

        @Override
        public int getNetworkLower() {
            return networkLower;
        }

        @Override
        public int getNetworkUpper() {
            return networkUpper;
        }
    }

    /** The bitrate a network speed can carry. */
    public static class BandwidthSet implements IBandwidthSet {
        private double bitrate;
        private double speed;

        @Override
        public double getBitrate() {
            return bitrate;
        }

        @Override
        public double getSpeed() {
            return speed;
        }
    }
}
