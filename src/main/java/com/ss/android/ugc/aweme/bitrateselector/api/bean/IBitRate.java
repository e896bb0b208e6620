package com.ss.android.ugc.aweme.bitrateselector.api.bean;

import java.util.List;

/**
 * One selectable bitrate (gear) of a video, as the bitrate selection reads it.
 */
public interface IBitRate {
    String getUrlKey();

    List<String> urlList();

    String getGearName();

    int getQualityType();

    int getBitRate();

    int getSize();

    /** 1 when the stream is bytevc1 (H.265), 0 for h264. */
    int isBytevc1();

    String getChecksum();

    int getHdrBit();

    int getHdrType();

    default ExtraInfo getExtraInfo() {
        return null;
    }

    /** Extra per-gear data; the selection reads none of it yet. */
    class ExtraInfo {
    }
}
