/*
 * Wraps the list of subtitle tracks a video offers; the list is stored and returned as given, so
 * it may be null or shared with the caller.
 */
package com.ss.android.ugc.playerkit.simapicommon.model;

import java.io.Serializable;
import java.util.List;

/**
 * The subtitle (caption) tracks a video offers.
 */
public class ClaInfo implements Serializable {
    private List<CaptionInfo> captionInfos;

    public List<CaptionInfo> getCaptionInfos() {
        return captionInfos;
    }

    public void setCaptionInfos(List<CaptionInfo> captionInfos) {
        this.captionInfos = captionInfos;
    }
}
