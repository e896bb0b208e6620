/*
 * Supplies the QR-code pay area's status views: an error view and a loading view inflated from
 * layouts, plus a setter for the error view's click listener.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.watch.series.detail.pay

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.base.view.status.AbsStatusLayout

class QRStatusLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbsStatusLayout(context, attrs, defStyleAttr) {

    override fun onCreateErrorView(context: Context, attrs: AttributeSet?, defStyleAttr: Int): View {
        // Passing this as parent with attachToRoot false gives the view layout params from this
        // layout, but returns it unattached.
        return LayoutInflater.from(context)
            .inflate(R.layout.aoc_view_qrcode_error, this, false)
    }

    override fun onCreateLoadingView(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ): View? {
        return LayoutInflater.from(context)
            .inflate(R.layout.aoc_view_author_loading, this, false)
    }

    fun setOnErrorClick(clickListener: View.OnClickListener) {
        // Because of the safe call, nothing happens while errorView is null, and the listener is
        // not kept for a view created later.
        errorView?.setOnClickListener(clickListener)
    }

}
