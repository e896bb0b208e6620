package com.ss.android.ugc.aweme.video.simplayer;

/**
 * How a SimPlayer is created: whether its commands run on its own single "SimThread" and whether
 * the super-resolution (sharpen) effect is on.
 */
public class PlayerCreateConfig {

    public static final Companion Companion = new Companion();

    public boolean singleThreadMode;
    public boolean enableSharpenEffect;

    public PlayerCreateConfig(boolean singleThreadMode, boolean enableSharpenEffect) {
        this.singleThreadMode = singleThreadMode;
        this.enableSharpenEffect = enableSharpenEffect;
    }

    public static final class Companion {
        private Companion() {
        }

        /** Commands on the caller's thread, no sharpen effect. */
        public PlayerCreateConfig generateDefaultConfig() {
            return new PlayerCreateConfig(false, false);
        }
    }
}
