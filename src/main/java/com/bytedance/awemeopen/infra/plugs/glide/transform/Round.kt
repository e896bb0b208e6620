/*
 * Glide transformation that paints the source bitmap as a centered circle onto a pooled bitmap of
 * the same size. It has no parameters, so every instance compares equal, hashes alike and writes
 * the same disk cache key.
 */
package com.bytedance.awemeopen.infra.plugs.glide.transform

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import java.nio.charset.Charset
import java.security.MessageDigest

class Round() : BitmapTransformation() {
    private val ID = "com.bytedance.awemeopen.infra.plugs.glide.transform.Round"
    private val ID_BYTES = ID.toByteArray(Charset.forName("UTF-8"))

    /**
     * Any Round equals any other, which matches the constant hashCode and cache key.
     */
    override fun equals(other: Any?): Boolean {
        return (other is Round)
    }

    override fun hashCode(): Int {
        return ID.hashCode()
    }

    /**
     * The output keeps the source size and ignores outWidth and outHeight; only the circle is
     * painted through the shader.
     */
    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val result =
            pool.get(toTransform.width, toTransform.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.shader = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        // Despite its name this holds the diameter; e.g. a 200x100 source gives a circle of radius
        // 50 centered at (100, 50), leaving the side 50 px bands unpainted.
        val radius = Math.min(toTransform.width, toTransform.height)
        canvas.drawCircle(
            toTransform.width / 2f,
            toTransform.height / 2f,
            radius / 2f,
            paint
        )
        return result
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID_BYTES)
    }
}
