/*
 * Collects an image source and display options through chained setters, then converts them into
 * the services-layer AoImageOptions. Each constructor sets one source, and each setter overwrites
 * one or two fields and returns this, so calls can come in any order and the last call for a field
 * wins. convertToAoLoadImageOptions copies the plain values as they are at that moment. The two
 * callbacks are wrapped in adapters that read this builder's callback fields only when they fire.
 */
package com.bytedance.awemeopen.infra.base.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bytedance.awemeopen.servicesapi.image.AnimDrawableReadyListener;
import com.bytedance.awemeopen.servicesapi.image.AoImageOptions;
import com.bytedance.awemeopen.servicesapi.image.AoServiceApiAnimationListener;
import com.bytedance.awemeopen.servicesapi.image.BitmapReadyListener;

import java.io.File;
import java.util.List;

public class AoLoadImageOptions {

    /**
     * Each constructor fills one of these source fields and leaves the others null, or 0 for
     * drawableResId.
     */
    private String url;
    private File file;
    private int drawableResId;
    private Uri uri;
    private List<String> urlList;
    private List<Uri> uriList;
    /**
     * Read only when the adapter built in convertToAoLoadImageOptions fires, so null means the
     * result is dropped.
     */
    private BitmapReadyCallback bitmapReadyCallback;

    /**
     * Any View is accepted, not only an ImageView.
     */
    private View targetView;

    private AoBitmapLoadCallback bitmapLoadCallBack;
    /**
     * The placeholder setters keep only one of placeholder and placeholderResId set; the last call
     * clears the other.
     */
    private Drawable placeholder;
    private int placeholderResId;
    private Drawable errorholder;
    private int errorResId;
    private ImageView.ScaleType scaleType;

    /**
     * Both stay -1 until resize is called, and resize always sets them together.
     */
    private int targetWidth = -1;
    private int targetHeight = -1;
    private float multiplier = 1;
    /**
     * Defaults to RGB_565 unless config replaces it.
     */
    private Bitmap.Config config = Bitmap.Config.RGB_565;
    private int blur;
    private boolean isRound;
    private int roundedCornerRadius;
    private int overlayColor;
    private int borderWidth;
    private int borderColor;
    /**
     * Animation autoplay and the memory cache are on by default; the two flags below default to
     * off.
     */
    private boolean autoPlayAnimations = true;
    private AnimDrawableReadyListener animDrawableReadyListener;
    private AoServiceApiAnimationListener aoServiceApiAnimationListener;
    private boolean memoryCache = true;
    private boolean isOriginal = false;
    private boolean memoryOpt = false;

    public AoLoadImageOptions(Uri uri) {
        this.uri = uri;
    }

    public AoLoadImageOptions(String url) {
        this.url = url;
    }

    public AoLoadImageOptions(int drawable) {
        this.drawableResId = drawable;
    }

    public AoLoadImageOptions(File file) {
        this.file = file;
    }

    public AoLoadImageOptions(List<String> urlList) {
        this.urlList = urlList;
    }


    public AoLoadImageOptions into(View imageView) {
        this.targetView = imageView;
        return this;
    }

    public AoLoadImageOptions bitmapLoadCallback(AoBitmapLoadCallback bitmapLoadCallback) {
        this.bitmapLoadCallBack = bitmapLoadCallback;
        return this;
    }

    /**
     * Zeroing the resource id means only this drawable is passed on.
     */
    public AoLoadImageOptions placeHolder(Drawable placeholder) {
        this.placeholderResId = 0;
        this.placeholder = placeholder;
        return this;
    }

    public AoLoadImageOptions placeHolder(int placeholderResId) {
        this.placeholder = null;
        this.placeholderResId = placeholderResId;
        return this;
    }

    /**
     * With a null context the builder is returned unchanged. Otherwise the resource is resolved
     * now and routed through the Drawable overload, which also resets placeholderResId to 0.
     */
    public AoLoadImageOptions placeHolder(Context context, int placeholderResId) {
        if (context == null) {
            return this;
        }
        return placeHolder(ContextCompat.getDrawable(context, placeholderResId));
    }

    public AoLoadImageOptions bitmapCallback(BitmapReadyCallback bitmapCallback) {
        this.bitmapReadyCallback = bitmapCallback;
        return this;
    }

    public AoLoadImageOptions errorHolder(Drawable errorholder) {
        this.errorResId = 0;
        this.errorholder = errorholder;
        return this;
    }

    /**
     * Like placeHolder(Context, int): a null context changes nothing, and a resolved drawable goes
     * through errorHolder(Drawable), which sets errorResId to 0.
     */
    public AoLoadImageOptions errorHolder(Context context, int errorResId) {
        if (context == null) {
            return this;
        }
        return errorHolder(ContextCompat.getDrawable(context, errorResId));
    }

    /**
     * Only the id is set here; a drawable stored earlier by errorHolder stays, so both can reach
     * the converted options.
     */
    public AoLoadImageOptions error(int errorResId) {
        this.errorResId = errorResId;
        return this;
    }

    /**
     * centerCrop, centerInside, fitCenter, fitXY and scaleType all write the same field, so
     * calling centerCrop() then fitXY() leaves FIT_XY.
     */
    public AoLoadImageOptions centerCrop() {
        this.scaleType = ImageView.ScaleType.CENTER_CROP;
        return this;
    }

    public AoLoadImageOptions centerInside() {
        this.scaleType = ImageView.ScaleType.CENTER_INSIDE;
        return this;
    }

    public AoLoadImageOptions fitCenter() {
        this.scaleType = ImageView.ScaleType.FIT_CENTER;
        return this;
    }

    public AoLoadImageOptions fitXY() {
        this.scaleType = ImageView.ScaleType.FIT_XY;
        return this;
    }

    public AoLoadImageOptions scaleType(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
        return this;
    }

    /**
     * The arguments come in width, height order and overwrite the -1 defaults.
     */
    public AoLoadImageOptions resize(int width, int height) {
        targetHeight = height;
        targetWidth = width;
        return this;
    }

    public AoLoadImageOptions multiplier(float multiplier) {
        this.multiplier = multiplier;
        return this;
    }

    public AoLoadImageOptions config(Bitmap.Config config) {
        this.config = config;
        return this;
    }

    public AoLoadImageOptions blur(int blur) {
        this.blur = blur;
        return this;
    }

    public AoLoadImageOptions round(boolean isCircle) {
        this.isRound = isCircle;
        return this;
    }


    public AoLoadImageOptions roundCorner(int roundedCornerRadius) {
        this.roundedCornerRadius = roundedCornerRadius;
        return this;
    }

    public AoLoadImageOptions overlayColor(int overlayColor) {
        this.overlayColor = overlayColor;
        return this;
    }

    public AoLoadImageOptions borderWidth(int borderWidth) {
        this.borderWidth = borderWidth;
        return this;
    }

    public AoLoadImageOptions borderColor(int borderColor) {
        this.borderColor = borderColor;
        return this;
    }

    public AoLoadImageOptions animDrawableReadyListener(AnimDrawableReadyListener animDrawableReadyListener) {
        this.animDrawableReadyListener = animDrawableReadyListener;
        return this;
    }

    public AoLoadImageOptions serviceApiAnimationListener(AoServiceApiAnimationListener aoServiceApiAnimationListener) {
        this.aoServiceApiAnimationListener = aoServiceApiAnimationListener;
        return this;
    }

    public AoLoadImageOptions autoPlayAnimations(boolean autoPlayAnimation) {
        this.autoPlayAnimations = autoPlayAnimation;
        return this;
    }

    public AoLoadImageOptions memoryCache(boolean memoryCache) {
        this.memoryCache = memoryCache;
        return this;
    }

    public AoLoadImageOptions setOriginal(boolean original) {
        this.isOriginal = original;
        return this;
    }

    public AoLoadImageOptions setMemoryOpt(boolean opt) {
        this.memoryOpt = opt;
        return this;
    }

    /**
     * Builds a new AoImageOptions on each call. Plain values are snapshots, but the callback
     * adapters keep a reference to this builder, so callbacks set later still take effect.
     */
    public AoImageOptions convertToAoLoadImageOptions() {
        AoImageOptions options = new AoImageOptions();
        options.url = url;
        options.file = file;
        options.drawableResId = drawableResId;
        options.uri = uri;
        options.urlList = urlList;
        options.uriList = uriList;
        // Both methods check bitmapReadyCallback when called, not when converted; if it is still
        // null, the event is ignored.
        options.bitmapReadyListener = new BitmapReadyListener() {
            @Override
            public void onFail() {
                if (bitmapReadyCallback != null) {
                    bitmapReadyCallback.onFail();
                }
            }

            @Override
            public void onSuccess(Bitmap bitmap) {
                if (bitmapReadyCallback != null) {
                    bitmapReadyCallback.onSuccess(bitmap);
                }
            }
        };
        options.targetView = targetView;
        // Fully qualified because the AoBitmapLoadCallback in this package has the same simple
        // name; the failure's exception is forwarded unchanged.
        options.bitmapLoadCallBack = new com.bytedance.awemeopen.servicesapi.image.AoBitmapLoadCallback() {
            @Override
            public void onFail(Exception e) {
                if (bitmapLoadCallBack != null) {
                    bitmapLoadCallBack.onFail(e);
                }
            }

            @Override
            public void onSuccess() {
                if (bitmapLoadCallBack != null) {
                    bitmapLoadCallBack.onSuccess();
                }
            }
        };
        // From here on values are copied directly, so builder calls made after conversion do not
        // change these fields.
        options.placeholder = placeholder;
        options.placeholderResId = placeholderResId;
        options.errorholder = errorholder;
        options.errorResId = errorResId;
        options.scaleType = scaleType;
        options.targetWidth = targetWidth;
        options.targetHeight = targetHeight;
        options.multiplier = multiplier;
        options.config = config;
        options.blur = blur;
        options.isRound = isRound;
        options.roundedCornerRadius = roundedCornerRadius;
        options.overlayColor = overlayColor;
        options.borderWidth = borderWidth;
        options.borderColor = borderColor;
        options.autoPlayAnimations = autoPlayAnimations;
        options.animDrawableReadyListener = animDrawableReadyListener;
        options.aoServiceApiAnimationListener = aoServiceApiAnimationListener;
        options.memoryCache = memoryCache;
        options.isOriginal = isOriginal;
        options.memoryOpt = memoryOpt;
        return options;
    }
}
