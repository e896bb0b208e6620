/*
 * Glide runs this transformation on each decoded bitmap and blurs it with RenderScript's intrinsic
 * blur. Glide passes a pool to draw destination bitmaps from. Together, equals, hashCode and
 * updateDiskCacheKey let transforms with the same radius share cached results, while other radii
 * get their own entries.
 */
package com.bytedance.awemeopen.infra.plugs.glide.transform

import android.content.Context
import android.graphics.Bitmap
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.nio.charset.Charset
import java.security.MessageDigest

/**
 * Gaussian blur of the source with the given radius (1..25, the range ScriptIntrinsicBlur takes).
 * The output keeps the source size.
 */
class Blur(private val context: Context, private val radius: Int) : BitmapTransformation() {
    /**
     * This string feeds both hashCode and the disk cache key. Changing it changes the key, so
     * blurred bitmaps cached under the old key are no longer found.
     */
    private val ID = "com.bytedance.awemeopen.infra.plugs.glide.transform.Blur"
    private val ID_BYTES = ID.toByteArray(Charset.forName("UTF-8"))

    /**
     * Two blurs are equal when their radius is, so the radius is part of the disk cache key too.
     */
    override fun equals(other: Any?): Boolean {
        return other is Blur && other.radius == radius
    }

    override fun hashCode(): Int {
        // This matches equals, since equal radii give equal hashes. Example: radius 10 gives
        // ID.hashCode() + 310.
        return ID.hashCode() + radius * 31
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // The destination takes the source's width and height and ignores outWidth and outHeight.
        // ARGB_8888 gives four 8-bit channels per pixel, which matches the U8_4 element the script
        // is created with.
        val result = pool.get(toTransform.width, toTransform.height, Bitmap.Config.ARGB_8888)
        // A new RenderScript context is made on each call. It is destroyed in finally, so it is
        // released even when a step of the blur throws.
        val renderScript = RenderScript.create(context)
        try {
            val script = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript))
            val input = Allocation.createFromBitmap(renderScript, toTransform)
            val output = Allocation.createTyped(renderScript, input.type)
            script.setRadius(radius.toFloat())
            script.setInput(input)
            script.forEach(output)
            // Only the pooled result receives the blurred pixels; toTransform is read but not
            // written.
            output.copyTo(result)
        } finally {
            renderScript.destroy()
        }
        return result
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID_BYTES)
        messageDigest.update(radius.toString().toByteArray(Charset.forName("UTF-8")))
    }
}
