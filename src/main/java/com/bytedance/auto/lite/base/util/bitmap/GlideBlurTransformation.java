/*
 * Glide bitmap transformation that shrinks the image to a quarter of the requested width and
 * height and blurs it with RenderScript's intrinsic blur. The radius is the only per-instance
 * setting: it alone decides equality and is mixed with a fixed identifier into the disk cache key,
 * so different radii get separate cache entries.
 */
package com.bytedance.auto.lite.base.util.bitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public class GlideBlurTransformation extends BitmapTransformation {
    private static final String ID = "com.bytedance.auto.lite.base.util.bitmap.GlideBlurTransformation";

    private static final byte[] ID_BYTES = ID.getBytes(Charset.defaultCharset());

    private final Context mContext;
    private final float mRadius;

    public GlideBlurTransformation(Context context, float radius) {
        // The application context is kept rather than the one passed in; each transform creates
        // its RenderScript from it.
        mContext = context.getApplicationContext();
        mRadius = radius;
    }

    public GlideBlurTransformation(Context context, float radius, int unused) {
        this(context, radius);
    }

    @Override
    public boolean equals(Object obj) {
        // Equality depends only on the radius, so two instances built from different contexts with
        // the same radius are interchangeable.
        return (obj instanceof GlideBlurTransformation) && ((GlideBlurTransformation) obj).mRadius == mRadius;
    }

    @Override
    public int hashCode() {
        // Every instance returns the same hash, which stays consistent with equals because equal
        // instances always share it.
        return 2106563190;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // Blur a quarter-size copy of the source
        Bitmap blurredBitmap = Bitmap.createScaledBitmap(toTransform, outWidth >> 2, outHeight >> 2, false);

        RenderScript renderScript = RenderScript.create(mContext);
        ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
        Allocation allocationIn = Allocation.createFromBitmap(renderScript, blurredBitmap);
        // The output allocation copies the input's type, so its dimensions match the scaled bitmap
        // it is copied back into.
        Allocation allocationOut = Allocation.createTyped(renderScript, allocationIn.getType());

        // ScriptIntrinsicBlur accepts radii greater than 0 and up to 25.
        blurScript.setRadius(mRadius);
        blurScript.setInput(allocationIn);
        blurScript.forEach(allocationOut);

        // The blur result overwrites the scaled bitmap, which then serves as the return value.
        allocationOut.copyTo(blurredBitmap);

        // A fresh RenderScript context and its allocations are created and released on every call.
        allocationIn.destroy();
        allocationOut.destroy();
        blurScript.destroy();
        renderScript.destroy();

        return blurredBitmap;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        messageDigest.update(String.valueOf(mRadius).getBytes(Charset.defaultCharset()));
    }
}
