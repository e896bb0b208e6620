/*
 * Holds a process-wide quality level for video bitrate selection, starting at QUALITY_DEFAULT,
 * with a setter that logs each change.
 */
package com.ss.android.ugc.aweme.simkit.impl.bitrateselector;

import android.util.Log;

import com.bytedance.auto.lite.lancet.LogLancet;
import com.bytedance.auto.lite.serviceapi.config.log.Level;

public class BitrateConfig {
    /**
     * Static and unguarded, so any caller may store any int, not only the four constants below;
     * BitrateSelectorInitializer compares against it to notice changes.
     */
    private static int quality = BitrateConfig.QUALITY_DEFAULT;
    public static final int QUALITY_DEFAULT = 1;
    public static final int QUALITY_HIGH = 2;
    public static final int QUALITY_LOW = 3;
    public static final int QUALITY_LOW_LITE = 4;

    public static int logDebug(String tag,
            String msg) {
        return LogLancet.printLog(Level.D, tag, msg);
    }

    static int access$000(String tag, String msg) {
        // Writes straight to the Android debug log, while logDebug routes through LogLancet.
        return Log.d(tag, msg);
    }

    public static int getQuality() {
        return quality;
    }

    public static void setQuality(int q) {
        quality = q;
        logDebug("wbp-video-quality",
                "setQuality: " + quality);
    }
}
