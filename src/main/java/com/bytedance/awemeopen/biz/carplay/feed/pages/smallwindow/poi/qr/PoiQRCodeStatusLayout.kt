/*
 * Status layout for the QR-code popup that supplies its own loading and error views. Each is
 * inflated with this layout as parent for its layout params but is not attached. After the base
 * views are added, it looks up the retry button inside the error view. setContentRetryListener
 * then wires a click listener to that button through NoDoubleClickListener.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.smallwindow.poi.qr

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.base.utils.NoDoubleClickListener
import com.bytedance.awemeopen.biz.carplay.base.view.status.AbsStatusLayout

class PoiQRCodeStatusLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbsStatusLayout(context, attrs, defStyleAttr) {
    private var mContentErrorRetryButton: View? = null
    override fun onCreateLoadingView(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ): View {
        return LayoutInflater.from(context).inflate(
            R.layout.aoc_component_poi_qrcode_loading,
            this,
            false
        )
    }

    override fun onCreateErrorView(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ): View {
        return LayoutInflater.from(context).inflate(
            R.layout.aoc_component_poi_qrcode_error,
            this,
            false
        )
    }

    /**
     * Has no effect if called before afterBasicViewsAdded has set the button, or if the error
     * layout has no content_error view, because the field is still null then.
     */
    fun setContentRetryListener(listener: View.OnClickListener) {
        mContentErrorRetryButton?.setOnClickListener(NoDoubleClickListener(listener))
    }

    override fun afterBasicViewsAdded() {
        mContentErrorRetryButton = errorView?.findViewById(R.id.content_error)
    }
}
