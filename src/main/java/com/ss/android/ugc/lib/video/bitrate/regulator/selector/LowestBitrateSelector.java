/*
 * Ignores the conditions and every setting. The config is null, so no gear group applies and
 * candidates() only drops null entries; the lowest remaining gear is returned with its own bitrate
 * as the target.
 */
package com.ss.android.ugc.lib.video.bitrate.regulator.selector;

import com.ss.android.ugc.lib.video.bitrate.regulator.bean.IBitRate;
import com.ss.android.ugc.lib.video.bitrate.regulator.bean.SelectedBitrate;

import java.util.List;
import java.util.Map;

/** Always picks the lowest bitrate, whatever the conditions; it takes no settings. */
public class LowestBitrateSelector extends BaseVideoBitrateSelector {

    public LowestBitrateSelector() {
        super(null);
    }

    @Override
    public SelectedBitrate select(List<? extends IBitRate> bitRates, Map<String, Object> conditions) {
        List<IBitRate> candidates = candidates(bitRates);
        // A null list, an empty list or a list of only nulls all end here.
        if (candidates.isEmpty()) {
            return noBitrate();
        }
        SelectedBitrate result = new SelectedBitrate();
        // Among equal lowest bitrates the first in list order is kept, because lowest() only
        // replaces on a strictly smaller value.
        result.bitRate = lowest(candidates);
        result.calcBitRate = result.bitRate.getBitRate();
        result.type = TYPE_MATCHED;
        return result;
    }
}
