package com.bytedance.awemeopen.biz.carplay.compat.widget

import android.content.Context
import android.util.AttributeSet
import com.bytedance.awemeopen.infra.base.image.AoImageView

/**
 * Image view of the carplay screens, used in place of ImageView. It loads remote images through
 * the image service (AoImageView.loadImage).
 */
open class AocCompatImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AoImageView(context, attrs, defStyleAttr) {

    /**
     * Drops the shown image, so a recycled view does not keep the previous picture while the next
     * one loads.
     */
    fun clearImageDrawable() {
        setImageDrawable(null)
    }
}
