package com.ss.android.ugc.playerkit.model;

import com.ss.android.ugc.aweme.player.sdk.model.IResolution;
import com.ss.android.ugc.aweme.player.sdk.model.IVideoModel;

/**
 * How a DASH (or vid) media is played: either from a ready video model, or from its video id
 * fetched through the play API (version, auth, token, hosts, app id), at a resolution, with
 * optional adaptive bitrate and DRM.
 */
public class DashPlayInfo {
    public IVideoModel videoModel;
    public String vid;
    public String apiVersion;
    public String auth;
    public String pToken;
    public String host;
    public String templateHost;
    public String aid;
    public IResolution resolution;
    public boolean useDash;
    public boolean enableABR;
    /** DRM type of the media and the type to fall back to; 0 means none. */
    public int drmType;
    public int drmTypeDemotion;
}
