/*
 * Callback for a bitmap load: the Bitmap on success, or a failure that carries no detail.
 */
package com.bytedance.awemeopen.servicesapi.image;

import android.graphics.Bitmap;

public interface BitmapReadyListener {
    void onSuccess(Bitmap resource);

    void onFail();
}
