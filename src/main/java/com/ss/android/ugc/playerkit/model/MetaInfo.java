package com.ss.android.ugc.playerkit.model;

import com.ss.android.ugc.playerkit.model.meta.VolumeInfo;

/**
 * Media facts that come with a play request; the player reads the loudness info from it.
 */
public class MetaInfo {
    private VolumeInfo volumeInfo;

    public MetaInfo() {
    }

    public MetaInfo(VolumeInfo volumeInfo) {
        this.volumeInfo = volumeInfo;
    }

    public VolumeInfo getVolumeInfo() {
        return volumeInfo;
    }

    public void setVolumeInfo(VolumeInfo volumeInfo) {
        this.volumeInfo = volumeInfo;
    }
}
