package com.bytedance.auto.lite.base.ui.widget.skip;

/**
 * Look of a sprite container. WAVE animates its bars; the two pause styles hold them still, at
 * half height or at uneven heights.
 */
public enum Style {
    WAVE,
    WAVE_PAUSE,
    WAVE_PAUSE_UNEVEN
}
