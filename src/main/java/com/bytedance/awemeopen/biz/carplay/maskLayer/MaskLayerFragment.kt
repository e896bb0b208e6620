/*
 * Inline variant of the mask layer: adds a MaskLayerWidget-backed fragment as a child placed
 * inside the parent fragment's own view, instead of as a dialog.
 */
package com.bytedance.awemeopen.biz.carplay.maskLayer

import androidx.fragment.app.Fragment

import com.bytedance.awemeopen.biz.carplay.base.dialog.PopupFragment
import com.bytedance.awemeopen.biz.carplay.base.dialog.PopupWidget

class MaskLayerFragment : PopupFragment() {

    override fun bindWidget(): PopupWidget {
        return MaskLayerWidget(this, this)
    }

    companion object {
        fun show(fragment: Fragment) {
            val fm = fragment.childFragmentManager
            // The check by TAG keeps a second overlay from being added while one exists.
            if (fm.findFragmentByTag(TAG) == null) {
                val maskLayerF = MaskLayerFragment()
                fm.beginTransaction()
                    .add(fragment.requireView().id, maskLayerF, TAG)
                    .commit()
            }
        }

        fun hide(fragment: Fragment) {
            val fm = fragment.childFragmentManager
            // When nothing is found under TAG, hide does nothing.
            val maskLayerF = fm.findFragmentByTag(TAG) as MaskLayerFragment?
            maskLayerF?.dismiss()
        }

        const val TAG = "MaskLayerFragment"
    }
}
