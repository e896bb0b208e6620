/*
 * Mutable bag of settings for one image request, passed whole to the AoImageService methods. It
 * covers where the image comes from, size and scaling, placeholders, rounding and border, bitmap
 * config, cache flags and result listeners. Every field is public and unchecked, so any
 * combination can be set.
 */
package com.bytedance.awemeopen.servicesapi.image;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import java.io.File;
import java.util.List;

public class AoImageOptions {
    public AnimDrawableReadyListener animDrawableReadyListener;
    /**
     * Both target sizes start at -1 rather than 0, so a request that never sets them passes -1 on
     * to the loader.
     */
    public int targetWidth = -1;
    public int targetHeight = -1;
    public float multiplier = 1.0f;

    public int placeholderResId;
    public int errorResId;
    public Uri uri;
    public Drawable errorholder;
    public File file;
    public String url;
    public List<String> urlList;
    public List<Uri> uriList;

    public int blur;

    public Drawable placeholder;
    public int drawableResId;
    public BitmapReadyListener bitmapReadyListener;

    public boolean isOriginal;
    public boolean isRound;
    public int roundedCornerRadius;
    public int borderWidth;
    public int borderColor;
    public int overlayColor;

    public Bitmap.Config config = Bitmap.Config.RGB_565;
    public boolean autoPlayAnimations = true;
    public boolean memoryCache = true;
    public boolean memoryOpt = false;

    public View targetView;
    public AoServiceApiAnimationListener aoServiceApiAnimationListener;

    public ImageView.ScaleType scaleType;

    public AoBitmapLoadCallback bitmapLoadCallBack;

}
