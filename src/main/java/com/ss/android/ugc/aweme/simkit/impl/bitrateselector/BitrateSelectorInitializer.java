/*
 * Configures a BitrateSelector once per quality level. init builds a SelectorConfig from the
 * factory and hands it to the selector. Later calls repeat this only when BitrateConfig's quality
 * has changed since the last successful setup.
 */
package com.ss.android.ugc.aweme.simkit.impl.bitrateselector;

import android.util.Log;

import com.bytedance.auto.lite.lancet.LogLancet;
import com.bytedance.auto.lite.serviceapi.config.log.Level;
import com.ss.android.ugc.aweme.bitrateselector.api.BitrateSelector;
import com.ss.android.ugc.aweme.bitrateselector.api.SelectorConfig;

/**
 * Initialize Bitrate Selector
 */
public class BitrateSelectorInitializer {

    /**
     * Quality at the last successful init; starts as the value read when this object is created.
     */
    private int currentQuality = BitrateConfig.getQuality();

    private SelectorConfig selectorConfig;

    private BitrateSelector selector;

    public BitrateSelectorInitializer(BitrateSelector selector) {
        this.selector = selector;
    }

    private SelectorConfigFactory selectorConfigFactory = new SelectorConfigFactory();

    public static int logDebug(String tag,
            String msg) {
        return LogLancet.printLog(Level.D, tag, msg);
    }

    static int access$000(String tag, String msg) {
        return Log.d(tag, msg);
    }

    private boolean selectorTypeNotMatch() {
        return currentQuality != BitrateConfig.getQuality();
    }

    /**
     * Synchronized so that concurrent callers cannot both build and apply a config; the log shows
     * the stored quality, not the current one.
     */
    public synchronized boolean init() {
        logDebug("wbp-video-quality",
                "select VideoBitrateSelector: " + currentQuality);
        // After init at quality 1, a call to setQuality(2) makes the next init build and apply a
        // new config.
        if (selectorConfig != null && !selectorTypeNotMatch()) {
            return true;
        }
        selectorConfig = selectorConfigFactory.createConfig();
        // On a null config the selector is untouched and currentQuality stays old, but
        // selectorConfig is now null, so the next call tries again.
        if (selectorConfig == null) {
            return false;
        }
        selector.init(selectorConfig);
        currentQuality = BitrateConfig.getQuality();
        return true;
    }
}
