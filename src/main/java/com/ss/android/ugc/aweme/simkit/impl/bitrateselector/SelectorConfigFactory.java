/*
 * Reads the rate settings held by RateSettingHolder, picks a selector type and speed curve from
 * the quality setting in BitrateConfig, and copies the gear config, gear sets, bandwidth sets and
 * curve from the regulator library's bean types into the bitrate selector API's bean types. Each
 * copy is an anonymous class that reads through to the source bean on every call, so later changes
 * to those beans show through. A null source turns into null at every step.
 */
package com.ss.android.ugc.aweme.simkit.impl.bitrateselector;

import android.util.Pair;

import com.ss.android.ugc.aweme.bitrateselector.api.SelectorConfig;
import com.ss.android.ugc.aweme.bitrateselector.api.SelectorType;
import com.ss.android.ugc.aweme.bitrateselector.api.bean.IAutoBitrateSet;
import com.ss.android.ugc.aweme.bitrateselector.api.bean.IBandwidthSet;
import com.ss.android.ugc.aweme.bitrateselector.api.bean.IGearConfig;
import com.ss.android.ugc.aweme.bitrateselector.api.bean.IGearSet;
import com.ss.android.ugc.aweme.simkit.model.bitrateselect.RateSettingsResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Builds the bitrate selector config of the current quality setting from the rate settings: the
 * lowest selector for the low quality, the speed-shift selector on the quality's curve otherwise.
 */
public class SelectorConfigFactory {

    /**
     * Null while no rate settings are available.
     */
    public SelectorConfig createConfig() {
        // Read fresh on each call, so a config built before the settings arrive is null and one
        // built after reflects the settings present at that moment.
        RateSettingsResponse response = RateSettingHolder.getInstance().getRateSettingsResponse();
        if (response == null) {
            return null;
        }
        // SHIFT is the default and only QUALITY_LOW replaces it, so the high, low-lite and default
        // branches all produce a speed-shift config and differ only in the curve.
        SelectorType type = SelectorType.SHIFT;
        com.ss.android.ugc.lib.video.bitrate.regulator.bean.IAutoBitrateSet curve;
        switch (BitrateConfig.getQuality()) {
            case BitrateConfig.QUALITY_HIGH:
                curve = response.getHighBitrateCurve();
                break;
            case BitrateConfig.QUALITY_LOW:
                // This branch passes no curve, leaving the auto bitrate set of the config null
                // even when the settings carry curves.
                type = SelectorType.LOWEST;
                curve = null;
                break;
            case BitrateConfig.QUALITY_LOW_LITE:
                curve = response.getLowQltyCurv();
                break;
            default:
                // Any quality value not matched above, including an unknown one, falls to the auto
                // bitrate curve.
                curve = response.getAutoBitrateSet();
                break;
        }
        // Each argument may be null independently: a missing gear group, gear set list, bandwidth
        // list or curve reaches the SelectorConfig as null rather than stopping the build.
        return new SelectorConfig(type, gearConfig(response.getAdaptiveGearGroup()),
                gearSets(response.getGearSet()), bandwidthSets(response.getBandwidthSet()), autoBitrateSet(curve));
    }

    private static IGearConfig gearConfig(final com.ss.android.ugc.lib.video.bitrate.regulator.bean.IGearConfig config) {
        if (config == null) {
            return null;
        }
        return new IGearConfig() {
            @Override
            public Pair<Double, Double> getBitrateInterval() {
                return config.getBitrateInterval();
            }

            @Override
            public Set<String> getGearGroup() {
                return config.getGearGroup();
            }

            @Override
            public String getDefaultGearName() {
                return config.getDefaultGearName();
            }

            @Override
            public double getDefaultBitrate() {
                return config.getDefaultBitrate();
            }
        };
    }

    /**
     * The list is new but its elements read through to the source sets, so order and count match
     * the input; adding to or removing from the source list afterwards does not affect it.
     */
    private static List<IGearSet> gearSets(List<? extends com.ss.android.ugc.lib.video.bitrate.regulator.bean.IGearSet> sets) {
        if (sets == null) {
            return null;
        }
        List<IGearSet> result = new ArrayList<>(sets.size());
        for (final com.ss.android.ugc.lib.video.bitrate.regulator.bean.IGearSet set : sets) {
            result.add(new IGearSet() {
                @Override
                public int getBitRate() {
                    return set.getBitRate();
                }

                @Override
                public int getNetworkLower() {
                    return set.getNetworkLower();
                }

                @Override
                public int getNetworkUpper() {
                    return set.getNetworkUpper();
                }
            });
        }
        return result;
    }

    /**
     * Same shape as gearSets: a fresh list of read-through views, with null input giving null
     * rather than an empty list.
     */
    private static List<IBandwidthSet> bandwidthSets(List<? extends com.ss.android.ugc.lib.video.bitrate.regulator.bean.IBandwidthSet> sets) {
        if (sets == null) {
            return null;
        }
        List<IBandwidthSet> result = new ArrayList<>(sets.size());
        for (final com.ss.android.ugc.lib.video.bitrate.regulator.bean.IBandwidthSet set : sets) {
            result.add(new IBandwidthSet() {
                @Override
                public double getBitrate() {
                    return set.getBitrate();
                }

                @Override
                public double getSpeed() {
                    return set.getSpeed();
                }
            });
        }
        return result;
    }

    /**
     * Wraps the five curve values; since each getter calls into the source, a curve whose values
     * change later yields the new values.
     */
    private static IAutoBitrateSet autoBitrateSet(final com.ss.android.ugc.lib.video.bitrate.regulator.bean.IAutoBitrateSet set) {
        if (set == null) {
            return null;
        }
        return new IAutoBitrateSet() {
            @Override
            public double getFirstParam() {
                return set.getFirstParam();
            }

            @Override
            public double getSecondParam() {
                return set.getSecondParam();
            }

            @Override
            public double getThirdParam() {
                return set.getThirdParam();
            }

            @Override
            public double getFourthParam() {
                return set.getFourthParam();
            }

            @Override
            public double getMinBitrate() {
                return set.getMinBitrate();
            }
        };
    }
}
