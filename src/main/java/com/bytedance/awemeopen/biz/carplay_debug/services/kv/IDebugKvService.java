/*
 * Declares debug settings as getter and setter pairs, each taking a Context: forbidden rendering,
 * screen recording, cover loading, feed debug, SurfaceView support, network environment and
 * channel, and player type. Accepted values for the environment and player type are string
 * constants exposed twice, once as interface fields and once on the Companion object.
 */
package com.bytedance.awemeopen.biz.carplay_debug.services.kv;

import android.content.Context;

import com.bytedance.awemeopen.biz.carplay_debug.services.IDebugService;

public interface IDebugKvService extends IDebugService {
    /**
     * Interface fields are implicitly public static final; these three are the network environment
     * names meant for setNetEnv and getNetEnv.
     */
    public static final String NET_ENV_BOE       = "boe";
    public static final String NET_ENV_PPE       = "ppe";
    public static final String NET_ENV_ONLINE    = "online";
    /**
     * Player type names meant for setPlayerType and getPlayerType.
     */
    public static final String PLAYER_EMPTY      = "emptyplayer";
    public static final String PLAYER_EXOPLAYER  = "exoplayer";
    public static final String PLAYER_SIMPLAYER  = "simplayer";
    public static final String PLAYER_MEDIAPLAYER= "mediaplayer";
    /**
     * Single shared instance of the nested class, so the same constants can also be read through
     * Companion.
     */
    Companion Companion = new Companion();

    /**
     * Despite its name, this is the setter for the flag that isForbidRender reads.
     */
    void enableForbidRender(Context context, boolean forbidRender);

    /**
     * Despite its name, this is the getter matching setEnableScreenRecord.
     */
    boolean enableScreenRecord(Context context);

    boolean forbidCoverLoad(Context context);

    String getNetEnv(Context context);

    String getNetEnvChannel(Context context);

    String getPlayerType(Context context);

    boolean isFeedDebugEnable(Context context);

    boolean isForbidRender(Context context);

    boolean isSupportSurfaceView(Context context);

    void setEnableScreenRecord(Context context, boolean enable);

    void setFeedDebugEnable(Context context, boolean enable);

    void setForbidCoverLoad(Context context, boolean forbid);

    void setNetEnv(Context context, String netEnv);

    void setNetEnvChannel(Context context, String channel);

    void setPlayerType(Context context, String playerType);

    void setSupportSurfaceView(Context context, boolean support);

    final class Companion {
        public static final String NET_ENV_BOE = "boe";
        public static final String NET_ENV_ONLINE = "online";
        public static final String NET_ENV_PPE = "ppe";
        public static final String PLAYER_EMPTY = "emptyplayer";
        public static final String PLAYER_EXOPLAYER = "exoplayer";
        public static final String PLAYER_MEDIAPLAYER = "mediaplayer";
        public static final String PLAYER_SIMPLAYER = "simplayer";

        /**
         * Private constructor: the Companion field is the only instance.
         */
        private Companion() {}
    }
}
