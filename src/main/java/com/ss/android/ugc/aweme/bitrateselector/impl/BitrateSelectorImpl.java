/*
 * Each init replaces the whole selector, and select works on one read of it, so calls may overlap
 * across threads. A select before any init returns null without converting anything.
 */
package com.ss.android.ugc.aweme.bitrateselector.impl;

import com.ss.android.ugc.aweme.bitrateselector.api.BitrateSelector;
import com.ss.android.ugc.aweme.bitrateselector.api.SelectorConfig;
import com.ss.android.ugc.aweme.bitrateselector.api.bean.IBitRate;
import com.ss.android.ugc.aweme.bitrateselector.api.bean.SelectedBitrate;
import com.ss.android.ugc.lib.video.bitrate.regulator.selector.VideoBitrateSelector;

import java.util.List;
import java.util.Map;

/**
 * The api-side selector: builds a regulator selector from the config and converts beans both
 * ways around each select, handing back the caller's own bitrate instance.
 */
public class BitrateSelectorImpl implements BitrateSelector {

    private volatile VideoBitrateSelector selector;

    @Override
    public void init(SelectorConfig config) {
        selector = SelectorFactory.create(config);
    }

    @Override
    public SelectedBitrate select(List<? extends IBitRate> bitRates, Map<String, Object> conditions) {
        // One read of the volatile field keeps a concurrent init from swapping the selector
        // partway through this call.
        VideoBitrateSelector current = selector;
        if (current == null) {
            return null;
        }
        List<? extends com.ss.android.ugc.lib.video.bitrate.regulator.bean.IBitRate> sdkList =
                Adapters.BitRateListAdapter.api2Sdk(bitRates);
        com.ss.android.ugc.lib.video.bitrate.regulator.bean.SelectedBitrate sdkResult =
                current.select(sdkList, conditions);
        SelectedBitrate result = Adapters.SelectedBitrateAdapter.sdk2Api(sdkResult);
        // Position n in sdkList is taken to stand for position n in bitRates: indexOf finds the
        // chosen gear by equals, so a match at 2 returns bitRates.get(2). With no match, the
        // bitRate set by sdk2Api is left as it is.
        if (result != null && sdkResult.bitRate != null && sdkList != null) {
            int index = sdkList.indexOf(sdkResult.bitRate);
            if (index >= 0) {
                result.bitRate = bitRates.get(index);
            }
        }
        return result;
    }
}
