package com.bytedance.awemeopen.servicesapi.image;

import android.graphics.drawable.Drawable;

/**
 * Told when an animated image starts and stops.
 */
public interface AoServiceApiAnimationListener {
    void onAnimationStart(Drawable drawable);

    void onAnimationStop(Drawable drawable);
}
