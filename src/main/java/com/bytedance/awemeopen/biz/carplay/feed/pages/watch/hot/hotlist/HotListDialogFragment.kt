/*
 * Shows and hides one popup that holds a HotListWidget. The popup is looked up under TAG in the
 * parent fragment's child fragment manager. show creates a dialog only when none is found under
 * that tag, so repeated calls do not stack dialogs.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.watch.hot.hotlist

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.bytedance.awemeopen.biz.carplay.base.dialog.PopupDialogFragment
import com.bytedance.awemeopen.biz.carplay.base.dialog.PopupWidget
import com.bytedance.awemeopen.biz.carplay.base.utils.CarplayKVUtils
import com.bytedance.awemeopen.biz.carplay.base.utils.TimeUtils

open class HotListDialogFragment : PopupDialogFragment() {
    open override fun bindWidget(savedInstanceState: Bundle?): PopupWidget {
        return HotListWidget(this, this)
    }

    companion object {
        const val TAG = "HotListDialogFragment"
        /**
         * Does nothing when no fragment with TAG is attached.
         */
        fun hide(parentFragment: Fragment) {
            val frag =
                parentFragment.childFragmentManager.findFragmentByTag(TAG) as HotListDialogFragment?
            frag?.dismiss()
        }

        fun show(parentFragment: Fragment) {
            // The open date is written on every call, even when a dialog is already showing.
            CarplayKVUtils.setHotListOpenDate(TimeUtils.getDataStr())

            val frag =
                parentFragment.childFragmentManager.findFragmentByTag(TAG) as HotListDialogFragment?
            frag?.let {

            } ?: run {
                val fragment = HotListDialogFragment()
                fragment.show(parentFragment.childFragmentManager, TAG)
            }
        }
    }
}
