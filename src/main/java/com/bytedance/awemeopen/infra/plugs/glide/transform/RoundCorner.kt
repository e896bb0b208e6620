/*
 * Glide transformation that paints the source bitmap as a rounded rectangle covering the whole
 * bitmap, with corner radius in source pixels. Equality, hashCode and the disk cache key all
 * include radius, so different radii are cached separately.
 */
package com.bytedance.awemeopen.infra.plugs.glide.transform

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import java.nio.charset.Charset
import java.security.MessageDigest

class RoundCorner(
    val radius: Int
) : BitmapTransformation() {

    /**
     * Combined with radius in updateDiskCacheKey to form the disk cache key.
     */
    private val ID = "com.bytedance.awemeopen.infra.plugs.glide.transform.RoundCorner"
    private val ID_BYTES = ID.toByteArray(Charset.forName("UTF-8"))

    /**
     * Instances are equal only when their radii match.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is RoundCorner) {
            return false
        }

        return this.radius == other.radius
    }

    override fun hashCode(): Int {
        // Example: radius 10 gives ID.hashCode() + 30, so equal instances always hash alike.
        return ID.hashCode() + radius * 3
    }

    /**
     * The output keeps the source size and ignores outWidth and outHeight; radius applies to the
     * source bitmap, so a 16 px corner on a large image looks smaller once scaled down.
     */
    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val result =
            pool.get(toTransform.width, toTransform.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.shader = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        val rect = RectF(0f, 0f, toTransform.width.toFloat(), toTransform.height.toFloat())
        canvas.drawRoundRect(rect, radius.toFloat(), radius.toFloat(), paint)
        return result
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // Radius is written after the ID as decimal text, e.g. "12", so each radius yields a
        // distinct key.
        messageDigest.update(ID_BYTES)
        messageDigest.update(radius.toString().toByteArray(Charset.forName("UTF-8")))
    }
}
