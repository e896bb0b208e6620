package com.ss.android.ugc.playerkit.model;

import java.util.List;

/**
 * When and how the next item of a feed is pre-rendered while the current one plays: the switch,
 * the triggers (first frame, buffered percent, scroll, play progress) and the cache a scroll
 * trigger needs. The defaults leave pre-rendering off.
 */
public class PreRenderConfig {
    public boolean enabled;
    public boolean enableFirstFrameTrigger = true;
    public boolean enableScrollTrigger;
    public boolean enablePlayProgressTrigger;
    /** The buffered percent of the current play at which the next item is pre-rendered. */
    public int prerenderBufferedPercent = 100;
    /** Whether a scroll trigger waits until the target has cacheSize bytes cached (or all of it). */
    public boolean scrollNeedCheckCacheSize;
    public int cacheSize = 800 * 1024;
    /** Play positions (ms) of the current item at which the next one is pre-rendered. */
    public List<Double> playProgressListInMS;

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isEnableFirstFrameTrigger() {
        return enableFirstFrameTrigger;
    }

    public boolean isEnableScrollTrigger() {
        return enableScrollTrigger;
    }

    public boolean isEnablePlayProgressTrigger() {
        return enablePlayProgressTrigger;
    }

    public int getPrerenderBufferedPercent() {
        return prerenderBufferedPercent;
    }

    public boolean isScrollNeedCheckCacheSize() {
        return scrollNeedCheckCacheSize;
    }

    public int checkCacheSize() {
        return cacheSize;
    }

    public List<Double> getPlayProgressListInMS() {
        return playProgressListInMS;
    }
}
