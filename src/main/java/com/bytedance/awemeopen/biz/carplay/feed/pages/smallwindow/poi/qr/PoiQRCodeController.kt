/*
 * Lets the small-window POI feed page open and close the QR-code popup. It binds no views and
 * supplies no lifecycle observers, so it only forwards show and hide calls, together with the
 * owning fragment, to SWPoiQRCodeFragment.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.smallwindow.poi.qr

import android.view.View
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import com.bytedance.awemeopen.biz.carplay.base.arch.controller.IViewController
import com.bytedance.awemeopen.biz.carplay.feed.pages.smallwindow.poi.SWPoiFeedFragment

class PoiQRCodeController(val fragment: SWPoiFeedFragment) : IViewController {

    override fun bindViewAndViewModel(view: View, viewModel: ViewModel?) {
    }

    override fun lifecycleObservers(): List<LifecycleObserver>? {
        return null
    }

    fun showPoiDialog() {
        SWPoiQRCodeFragment.show(fragment)
    }

    fun closePoiDialog() {
        SWPoiQRCodeFragment.hide(fragment)
    }
}
