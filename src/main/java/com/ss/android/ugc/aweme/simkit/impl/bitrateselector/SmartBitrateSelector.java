package com.ss.android.ugc.aweme.simkit.impl.bitrateselector;

import com.ss.android.ugc.lib.video.bitrate.regulator.bean.IGearConfig;
import com.ss.android.ugc.lib.video.bitrate.regulator.selector.SpeedShiftBitrateSelector;
import com.ss.android.ugc.lib.video.bitrate.regulator.selector.VideoBitrateSelector;

/**
 * The selector of bitrate select mode 1: selects by speed on the curve it was built with, with no
 * per-source curve lookup.
 */
public class SmartBitrateSelector extends SpeedShiftBitrateSelector {

    protected SmartBitrateSelector(IGearConfig gearConfig) {
        super(gearConfig);
    }

    public static class Builder extends BaseBuilder {
        public Builder(IGearConfig gearConfig) {
            super(gearConfig);
        }

        @Override
        public VideoBitrateSelector build() {
            SmartBitrateSelector selector = new SmartBitrateSelector(gearConfig);
            selector.setGearSet(gearSets);
            selector.setBandwidthSet(bandwidthSets);
            selector.setAutoBitrateSet(autoBitrateSet);
            return selector;
        }
    }
}
