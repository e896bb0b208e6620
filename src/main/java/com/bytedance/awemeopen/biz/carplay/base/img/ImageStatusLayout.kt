/*
 * Status layout for image loading whose loading and error views are inflated from image-specific
 * layouts. The base class asks for these views through the two overrides. onCreateLoadingView also
 * stores the inner loading view, so startAnim works only after the base has made that call.
 */
package com.bytedance.awemeopen.biz.carplay.base.img

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.base.view.status.AocLoadingLayout
import com.bytedance.awemeopen.biz.carplay.base.view.status.AocStatusLayout

open class ImageStatusLayout : AocStatusLayout {

    lateinit var loadingLayout: AocLoadingLayout

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
    }

    override fun onCreateLoadingView(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ): View {
        // attachToRoot is false, so the view gets this layout's params but is not added here;
        // adding it is left to the base class.
        val contentView =
            LayoutInflater.from(context).inflate(R.layout.aoc_image_loading, this, false)
        loadingLayout = contentView.findViewById(R.id.aoc_loading_view)
        return contentView
    }

    override fun onCreateErrorView(context: Context, attrs: AttributeSet?, defStyleAttr: Int): View {
        return LayoutInflater.from(context).inflate(R.layout.aoc_image_error_view, this, false)
    }

    /**
     * True switches the base to loading and shows the inner view. False only hides the inner view
     * and leaves the base status unchanged.
     */
    fun startAnim(isStart: Boolean) {
        if (isStart) {
            loading()
        }
        loadingLayout.visibility = if (isStart) View.VISIBLE else View.GONE
    }
}
