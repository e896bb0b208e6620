/*
 * Callback that hands over an Animatable drawable once an image load reports it ready.
 */
package com.bytedance.awemeopen.servicesapi.image;

import android.graphics.drawable.Animatable;

public interface AnimDrawableReadyListener {
    void onAnimDrawableReady(Animatable drawable);
}
