package com.ss.android.ugc.aweme.simkit.api;

import java.util.List;

/**
 * One playable stream (gear) of a play request: its urls and cache key, bitrate, size and codec.
 */
public interface IPlayItem {
    String getKey();

    String getVideoKey();

    List<String> getUrls();

    int getBitRate();

    long getSize();

    long getDuration();

    int getQualityType();

    String getGearName();

    int getCodecType();

    /** The uri; null makes the converter use the video key. */
    default String getUri() {
        return null;
    }

    default Object getTag() {
        return PlayItemUtils.getPlayItemExtra(this);
    }

    default List getTags() {
        return PlayItemUtils.getPlayItemSources(this);
    }
}
