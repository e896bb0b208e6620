/*
 * Shows and hides the series payment popup as a child fragment of a host fragment. The companion's
 * show and hide find the popup in the host's child fragment manager by TAG, so show adds at most
 * one. bindWidget supplies the popup's SeriesPayWidget, and onCreateView inflates its layout.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.watch.series.detail.pay

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.base.dialog.PopupDialogFragment
import com.bytedance.awemeopen.biz.carplay.base.dialog.PopupWidget

class SeriesPayDialogFragment : PopupDialogFragment() {

    companion object {
        const val TAG = "SeriesPayDialogFragment"
        fun show(fragment: Fragment) {
            fragment.childFragmentManager.run {
                // If a fragment under TAG already exists, show returns without adding a second
                // popup.
                if ((findFragmentByTag(TAG) as SeriesPayDialogFragment?) != null) return
                // The popup is added into the host's root view by its id, so requireView throws if
                // the host has no view yet. commitAllowingStateLoss lets the add run after state
                // is saved, though the add may then be lost on restore.
                beginTransaction()
                    .add(fragment.requireView().id, SeriesPayDialogFragment(), TAG)
                    .commitAllowingStateLoss()
            }
        }

        /**
         * Does nothing when no fragment with TAG is found.
         */
        fun hide(fragment: Fragment) {
            fragment.childFragmentManager.run {
                (findFragmentByTag(TAG) as SeriesPayDialogFragment?)?.dismiss()
            }
        }
    }

    override fun bindWidget(bundle: Bundle?): PopupWidget {
        return SeriesPayWidget(this, this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.aoc_series_pay_popup_fragment, container, false)
    }
}
