package com.bytedance.awemeopen.infra.base.image;

import android.graphics.Bitmap;

/**
 * Receives the loaded bitmap, or is told the load failed.
 */
public interface BitmapReadyCallback {
    void onSuccess(Bitmap bitmap);

    void onFail();
}
