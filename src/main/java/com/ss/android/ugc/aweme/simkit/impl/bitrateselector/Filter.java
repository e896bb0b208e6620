package com.ss.android.ugc.aweme.simkit.impl.bitrateselector;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.lib.video.bitrate.regulator.bean.IBitRate;

import java.util.ArrayList;
import java.util.List;

/**
 * One bitrate filter of the dimension filter config: keeps the gears whose bitrate lies within
 * [minBitrate, maxBitrate] (a bound of 0 or less is open) and whose gear name is not excluded.
 */
public class Filter {
    @SerializedName("min_bitrate")
    private int minBitrate;

    @SerializedName("max_bitrate")
    private int maxBitrate;

    @SerializedName("exclude_gear_names")
    private List<String> excludeGearNames;

    /**
     * Returns a new list of the gears that pass; the input is not changed.
     */
    public <T extends IBitRate> List<T> filter(List<T> source) {
        List<T> result = new ArrayList<>();
        if (source == null) {
            return result;
        }
        for (T bitRate : source) {
            if (bitRate == null) {
                continue;
            }
            int rate = bitRate.getBitRate();
            if (minBitrate > 0 && rate < minBitrate) {
                continue;
            }
            if (maxBitrate > 0 && rate > maxBitrate) {
                continue;
            }
            if (excludeGearNames != null && excludeGearNames.contains(bitRate.getGearName())) {
                continue;
            }
            result.add(bitRate);
        }
        return result;
    }
}
