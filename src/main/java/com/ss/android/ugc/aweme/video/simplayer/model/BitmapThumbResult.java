package com.ss.android.ugc.aweme.video.simplayer.model;

import android.graphics.Bitmap;

/** The thumbnail of a play position; bitmap is null when none could be loaded. */
public class BitmapThumbResult {
    public Bitmap bitmap;
}
