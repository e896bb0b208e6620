package com.ss.android.ugc.aweme.player.sdk.model;

import android.util.Pair;

import com.ss.android.ugc.playerkit.simapicommon.model.SimAudioBitrate;
import com.ss.android.ugc.playerkit.simapicommon.model.SimBitRate;
import com.ss.android.ugc.playerkit.simapicommon.model.SimVideoUrlModel;

import java.util.List;

/**
 * A dash video model as the bitrate selection sees it: its resolutions with their bitrates, and
 * the engine model kept in the tag.
 */
public interface IVideoModel {
    IResolution findBestResolution(IResolution resolution);

    IResolution findResolution(int bitrate);

    List<Pair<IResolution, Integer>> getBitrateAndResolutionList();

    List<Pair<IResolution, SimBitRate>> getBitrateAndResolutionListDetail();

    int getDuration();

    Object getTag();

    String getVideoId();

    void updateVideoModel(SimVideoUrlModel videoUrl, List<SimBitRate> selectedBitRates, List<SimAudioBitrate> selectedAudioBitrates);
}
