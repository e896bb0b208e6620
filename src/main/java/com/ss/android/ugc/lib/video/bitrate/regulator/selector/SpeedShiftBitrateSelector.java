package com.ss.android.ugc.lib.video.bitrate.regulator.selector;

import android.util.Pair;

import com.ss.android.ugc.lib.video.bitrate.regulator.bean.IAutoBitrateSet;
import com.ss.android.ugc.lib.video.bitrate.regulator.bean.IBandwidthSet;
import com.ss.android.ugc.lib.video.bitrate.regulator.bean.IBitRate;
import com.ss.android.ugc.lib.video.bitrate.regulator.bean.IGearConfig;
import com.ss.android.ugc.lib.video.bitrate.regulator.bean.IGearSet;
import com.ss.android.ugc.lib.video.bitrate.regulator.bean.SelectedBitrate;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shifts the bitrate with the network speed: the speed (scaled by the speed factor) gives a
 * target bitrate, and the highest gear at or below the target is picked.
 * <p>
 * The target comes from the first of these that is set: the auto-bitrate curve
 * (max(minBitrate, first + second*s + third*s^2 + fourth*s^3) for speed s), the bandwidth sets
 * (the highest bitrate whose speed is at most s), the gear sets (the bitrate of the range
 * lower <= s < upper), the gear config's default bitrate; with none of them, no limit. The target
 * is then scaled by the result factor and kept inside the gear config's bitrate interval.
 */
public class SpeedShiftBitrateSelector extends BaseVideoBitrateSelector {

    public static final String KEY_SPEED = "speed";
    public static final String KEY_BITRATE_SPEED_FACTOR = "bitrate_speed_factor";
    public static final String KEY_BITRATE_CALC_RESULT_FACTOR = "bitrate_calc_result_factor";

    protected SpeedShiftBitrateSelector(IGearConfig gearConfig) {
        super(gearConfig);
    }

    @Override
    public SelectedBitrate select(List<? extends IBitRate> bitRates, Map<String, Object> conditions) {
        List<IBitRate> candidates = candidates(bitRates);
        if (candidates.isEmpty()) {
            return noBitrate();
        }
        double speed = number(conditions, KEY_SPEED, 0d) * number(conditions, KEY_BITRATE_SPEED_FACTOR, 1d);
        double target = targetBitrate(speed) * number(conditions, KEY_BITRATE_CALC_RESULT_FACTOR, 1d);
        Pair<Double, Double> interval = gearConfig == null ? null : gearConfig.getBitrateInterval();
        if (interval != null) {
            if (interval.first != null && target < interval.first) {
                target = interval.first;
            }
            if (interval.second != null && target > interval.second) {
                target = interval.second;
            }
        }
        SelectedBitrate result = pickAtMost(candidates, target);
        result.bitrateCurve = autoBitrateSet;
        return result;
    }

    /** The target bitrate for a speed, before the result factor. */
    protected double targetBitrate(double speed) {
        IAutoBitrateSet curve = autoBitrateSet;
        if (curve != null) {
            double calc = curve.getFirstParam() + curve.getSecondParam() * speed
                    + curve.getThirdParam() * speed * speed
                    + curve.getFourthParam() * speed * speed * speed;
            return Math.max(curve.getMinBitrate(), calc);
        }
        if (bandwidthSets != null && !bandwidthSets.isEmpty()) {
            double best = -1;
            double lowest = Double.MAX_VALUE;
            for (IBandwidthSet set : bandwidthSets) {
                if (set == null) {
                    continue;
                }
                lowest = Math.min(lowest, set.getBitrate());
                if (set.getSpeed() <= speed && set.getBitrate() > best) {
                    best = set.getBitrate();
                }
            }
            if (best >= 0) {
                return best;
            }
            if (lowest != Double.MAX_VALUE) {
                return lowest;
            }
        }
        if (gearSets != null) {
            for (IGearSet set : gearSets) {
                if (set != null && set.getNetworkLower() <= speed && speed < set.getNetworkUpper()) {
                    return set.getBitRate();
                }
            }
        }
        if (gearConfig != null && gearConfig.getDefaultBitrate() > 0) {
            return gearConfig.getDefaultBitrate();
        }
        return Double.MAX_VALUE;
    }

    static double number(Map<String, Object> conditions, String key, double fallback) {
        Object value = conditions == null ? null : conditions.get(key);
        return value instanceof Number ? ((Number) value).doubleValue() : fallback;
    }

    /** Builds the condition map a select call reads. */
    public static class MapBuilder {
        private final Map<String, Object> map = new HashMap<>();

        public static MapBuilder create() {
            return new MapBuilder();
        }

        /** The current network speed. */
        public MapBuilder speed(int speed) {
            map.put(KEY_SPEED, speed);
            return this;
        }

        /** Scales the speed before the target bitrate is worked out. */
        public MapBuilder bitrateSpeedFactor(float factor) {
            map.put(KEY_BITRATE_SPEED_FACTOR, factor);
            return this;
        }

        /** Scales the worked-out target bitrate. */
        public MapBuilder bitrateCalcResultFactor(float factor) {
            map.put(KEY_BITRATE_CALC_RESULT_FACTOR, factor);
            return this;
        }

        /** A new mutable map of the values set so far. */
        public Map<String, Object> build() {
            return new HashMap<>(map);
        }
    }

    public static class Builder extends BaseBuilder {
        public Builder(IGearConfig gearConfig) {
            super(gearConfig);
        }

        @Override
        public VideoBitrateSelector build() {
            SpeedShiftBitrateSelector selector = new SpeedShiftBitrateSelector(gearConfig);
            selector.setGearSet(gearSets);
            selector.setBandwidthSet(bandwidthSets);
            selector.setAutoBitrateSet(autoBitrateSet);
            return selector;
        }
    }
}
