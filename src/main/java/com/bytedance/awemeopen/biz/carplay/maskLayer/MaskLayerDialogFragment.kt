/*
 * Shows the mask layer as a dialog in a parent fragment's child fragment manager. Its content
 * comes from a MaskLayerWidget.
 */
package com.bytedance.awemeopen.biz.carplay.maskLayer

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.bytedance.awemeopen.biz.carplay.base.dialog.PopupDialogFragment
import com.bytedance.awemeopen.biz.carplay.base.dialog.PopupWidget

class MaskLayerDialogFragment : PopupDialogFragment() {

    override fun bindWidget(savedInstanceState: Bundle?): PopupWidget {
        return MaskLayerWidget(this, this)
    }

    companion object {
        fun show(fragment: Fragment) {
            val fm = fragment.childFragmentManager
            // The tag lookup keeps repeated show calls from stacking a second dialog while one is
            // already present.
            if (fm.findFragmentByTag(TAG) == null) {
                MaskLayerDialogFragment().show(fm, TAG)
            }
        }

        fun hide(fragment: Fragment) {
            val fm = fragment.childFragmentManager
            // The nullable cast makes hide a no-op when no fragment with TAG exists.
            val maskLayerDF = fm.findFragmentByTag(TAG) as MaskLayerDialogFragment?
            maskLayerDF?.dismiss()
        }

        /**
         * This key is shared by show and hide, and it differs from MaskLayerFragment.TAG, so the
         * two variants are tracked separately.
         */
        const val TAG = "MaskLayerDialogFragment"
    }
}
