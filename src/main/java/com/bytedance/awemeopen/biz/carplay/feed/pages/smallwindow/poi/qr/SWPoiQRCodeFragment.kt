/*
 * Centered popup fragment that hosts QRCodeWidget, added as a child of a given fragment into that
 * fragment's own view container. show adds it under TAG only when no fragment with that tag is
 * present, so repeated calls don't stack popups. hide dismisses the tagged instance if one exists.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.smallwindow.poi.qr

import androidx.fragment.app.Fragment
import com.bytedance.awemeopen.biz.carplay.base.dialog.PopupWidget
import com.bytedance.awemeopen.biz.carplay.base.dialog.SWCenterPopupFragment

internal class SWPoiQRCodeFragment : SWCenterPopupFragment() {
    companion object {
        const val TAG = "SWPoiQRCodeFragment"
        fun show(fragment: Fragment) {
            fragment.childFragmentManager.apply {
                if ((findFragmentByTag(TAG) as SWPoiQRCodeFragment?) == null) {
                    // The container is the parent's root view id, so requireView throws if the
                    // parent has no view yet.
                    beginTransaction()
                        .add(
                            fragment.requireView().id,
                            SWPoiQRCodeFragment(),
                            TAG
                        )
                        .commit()
                }
            }
        }

        fun hide(fragment: Fragment) {
            fragment.childFragmentManager.apply {
                (findFragmentByTag(TAG) as SWPoiQRCodeFragment?)?.dismiss()
            }
        }
    }

    override fun bindWidget(): PopupWidget {
        // The fragment passes itself both as the host and as the popup callback.
        return QRCodeWidget(this, this)
    }
}
