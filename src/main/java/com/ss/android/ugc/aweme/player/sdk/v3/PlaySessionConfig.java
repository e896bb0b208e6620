package com.ss.android.ugc.aweme.player.sdk.v3;

/**
 * How a play session manager pools its play threads and reuses sessions between plays. The
 * manager corrects inconsistent values (a core size above the max, a pool larger than the core).
 */
public class PlaySessionConfig {
    /** The play thread limit used when maxPoolSize is below 1. */
    public static final int MAX_POOL_SIZE = 3;

    public int maxPoolSize = MAX_POOL_SIZE;
    public int corePoolSize = 1;
    public boolean enableSessionPool;
    public int sessionPoolSize;
    public boolean singleThreadMode;
    public boolean enableShadowMode;
    public boolean enablePrerenderSessionReuse;
    public boolean enablePrerenderSessionReuse4Dash;
    public boolean enableSameCodecSessionReuse;
    public boolean enableSessionReuseRefactor;
    public boolean enableSessionPoolAdjustMethod;
    public boolean enableReuseForAudioOnly;
    public boolean enableSingleReuseFor264;
    public boolean disableReuseFor264;
    public boolean isMtkDevice;
    public boolean enableMtkByteVC1Reuse;
    /** Mismatches after which a pooled session is released; 0 or less never releases. */
    public int maxMismatchCnt;

    @Override
    public String toString() {
        return "PlaySessionConfig{maxPoolSize=" + maxPoolSize + ", corePoolSize=" + corePoolSize
                + ", enableSessionPool=" + enableSessionPool + ", sessionPoolSize=" + sessionPoolSize
                + ", singleThreadMode=" + singleThreadMode + ", enableShadowMode=" + enableShadowMode
                + ", enablePrerenderSessionReuse=" + enablePrerenderSessionReuse
                + ", enableSameCodecSessionReuse=" + enableSameCodecSessionReuse
                + ", maxMismatchCnt=" + maxMismatchCnt + "}";
    }
}
