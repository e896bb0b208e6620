// Stand-in for the closed TTVideoEngine strategy center's media description passed to bitrate selection.
package com.ss.ttvideoengine.strategrycenter;

public class StrategyMediaParam {
    public String mMediaId;
    public int mMediaType;
}
