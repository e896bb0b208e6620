package com.ss.android.ugc.lib.video.bitrate.regulator.selector;

import com.ss.android.ugc.lib.video.bitrate.regulator.bean.IAutoBitrateSet;
import com.ss.android.ugc.lib.video.bitrate.regulator.bean.IBandwidthSet;
import com.ss.android.ugc.lib.video.bitrate.regulator.bean.IBitRate;
import com.ss.android.ugc.lib.video.bitrate.regulator.bean.IGearSet;
import com.ss.android.ugc.lib.video.bitrate.regulator.bean.SelectedBitrate;

import java.util.List;
import java.util.Map;

/**
 * Picks one of a video's bitrates (gears) for the current conditions (network speed and the
 * factors put in the map by {@link SpeedShiftBitrateSelector.MapBuilder}).
 */
public interface VideoBitrateSelector {

    SelectedBitrate select(List<? extends IBitRate> bitRates, Map<String, Object> conditions);

    void setBandwidthSet(List<? extends IBandwidthSet> bandwidthSets);

    void setGearSet(List<? extends IGearSet> gearSets);

    void setAutoBitrateSet(IAutoBitrateSet autoBitrateSet);
}
