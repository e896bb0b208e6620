/*
 * Once a gear config exists, select ignores the speed, the factors and the curve. Gears pass
 * through candidates(), an exact default-name match wins with its own bitrate as the target, and
 * otherwise pickAtMost chooses against the default bitrate.
 */
package com.ss.android.ugc.lib.video.bitrate.regulator.selector;

import com.ss.android.ugc.lib.video.bitrate.regulator.bean.IBitRate;
import com.ss.android.ugc.lib.video.bitrate.regulator.bean.IGearConfig;
import com.ss.android.ugc.lib.video.bitrate.regulator.bean.SelectedBitrate;

import java.util.List;
import java.util.Map;

/**
 * Picks by the gear config rather than the speed: the gear named as default if the video has it,
 * otherwise the highest gear at or below the default bitrate; with no config it works like
 * {@link SpeedShiftBitrateSelector}.
 */
public class IntelligentBitrateSelector extends SpeedShiftBitrateSelector {

    protected IntelligentBitrateSelector(IGearConfig gearConfig) {
        super(gearConfig);
    }

    @Override
    public SelectedBitrate select(List<? extends IBitRate> bitRates, Map<String, Object> conditions) {
        // Without a config, the parent's speed-based path runs unchanged.
        if (gearConfig == null) {
            return super.select(bitRates, conditions);
        }
        List<IBitRate> candidates = candidates(bitRates);
        if (candidates.isEmpty()) {
            return noBitrate();
        }
        String defaultGear = gearConfig.getDefaultGearName();
        // A null default name skips straight to the bitrate rule; names are compared with equals,
        // so case matters.
        if (defaultGear != null) {
            for (IBitRate bitRate : candidates) {
                // When several gears share the default name, the first in list order wins.
                if (defaultGear.equals(bitRate.getGearName())) {
                    SelectedBitrate result = new SelectedBitrate();
                    result.bitRate = bitRate;
                    result.calcBitRate = bitRate.getBitRate();
                    result.type = TYPE_MATCHED;
                    return result;
                }
            }
        }
        // A default bitrate of zero or less means no limit. With gears 500, 800 and 1200, a
        // default of 900 picks 800, and a default of 0 picks 1200. Unlike the speed path,
        // bitrateCurve stays null here.
        double target = gearConfig.getDefaultBitrate() > 0 ? gearConfig.getDefaultBitrate() : Double.MAX_VALUE;
        return pickAtMost(candidates, target);
    }

    public static class Builder extends BaseBuilder {
        public Builder(IGearConfig gearConfig) {
            super(gearConfig);
        }

        @Override
        public VideoBitrateSelector build() {
            IntelligentBitrateSelector selector = new IntelligentBitrateSelector(gearConfig);
            selector.setGearSet(gearSets);
            selector.setBandwidthSet(bandwidthSets);
            selector.setAutoBitrateSet(autoBitrateSet);
            return selector;
        }
    }
}
