package com.ss.android.ugc.playerkit.videoview.bean;

import com.ss.android.ugc.lib.video.bitrate.regulator.bean.IAutoBitrateSet;
import com.ss.android.ugc.lib.video.bitrate.regulator.bean.IBitRate;

/**
 * The address picked for one play: cache key, checksum, urls and the gear they belong to, with
 * the selection details carried over from the bitrate pick.
 */
public class VideoProcessedUrl {
    public String key;
    public String checksum;
    public String[] playUrls;
    public IBitRate bitRate;
    public int codecType;
    public String aK;
    public boolean isOpenSuperResolution;
    public boolean asyncInitSr;
    public double speed;
    public int bitrateQuality;
    public String changedReason;
    public IAutoBitrateSet autoBitrateSet;
}
