package com.ss.android.ugc.lib.video.bitrate.regulator.selector;

import com.ss.android.ugc.lib.video.bitrate.regulator.bean.IAutoBitrateSet;
import com.ss.android.ugc.lib.video.bitrate.regulator.bean.IGearConfig;

/**
 * The data-saving quality: shifts with the speed like {@link SpeedShiftBitrateSelector}, but
 * always along the given low-quality curve; later curve updates are ignored.
 */
public class DataSaverSelector extends SpeedShiftBitrateSelector {

    public DataSaverSelector(IAutoBitrateSet lowQualityCurve, IGearConfig gearConfig) {
        super(gearConfig);
        this.autoBitrateSet = lowQualityCurve;
    }

    @Override
    public void setAutoBitrateSet(IAutoBitrateSet autoBitrateSet) {
    }
}
