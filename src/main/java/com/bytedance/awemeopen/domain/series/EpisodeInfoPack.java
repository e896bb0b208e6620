/*
 * Pairs one episode's EpisodeInfo with its VideoInfo, both mapped by Gson, and adds an isAutoplay
 * flag.
 */
package com.bytedance.awemeopen.domain.series;

import com.google.gson.annotations.SerializedName;

public final class EpisodeInfoPack implements Cloneable {

    @SerializedName("EpisodeInfo")
    private EpisodeInfo episodeInfo;
    @SerializedName("VideoInfo")
    private VideoInfo videoInfo;
    /**
     * This field is neither transient nor annotated, so Gson maps it under the key isAutoplay if
     * that key appears. Otherwise it stays false until setAutoplay is called.
     */
    private boolean isAutoplay;

    /**
     * Makes a shallow copy that shares the same EpisodeInfo and VideoInfo objects.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }


    public final EpisodeInfo getEpisodeInfo() {
        return this.episodeInfo;
    }

    public final VideoInfo getVideoInfo() {
        return this.videoInfo;
    }

    public final boolean isAutoplay() {
        return this.isAutoplay;
    }

    public final void setAutoplay(boolean isAutoplay) {
        this.isAutoplay = isAutoplay;
    }

    public final void setEpisodeInfo(EpisodeInfo episodeInfo) {
        this.episodeInfo = episodeInfo;
    }

    public final void setVideoInfo(VideoInfo videoInfo) {
        this.videoInfo = videoInfo;
    }
}
