/*
 * Popup dialog that shows the hot feed playlist through a forward playlist widget. Its companion
 * finds the dialog by TAG in the host fragment's child fragment manager, so show skips creating
 * one while a tagged copy is found, and hide dismisses the one that is attached.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.listen.hot

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.bytedance.awemeopen.biz.carplay.base.dialog.PopupDialogFragment
import com.bytedance.awemeopen.biz.carplay.base.dialog.PopupWidget
import com.bytedance.awemeopen.biz.carplay.feed.pages.listen.controllers.playlist.ListenForwardPlayListWidget

class ListenHotPlayListDialogFragment : PopupDialogFragment() {

    companion object {
        const val TAG = "ListenHotPlayListDialogFragment"

        fun show(fragment: Fragment) {
            val childFragmentManager = fragment.childFragmentManager
            val playListFragment = childFragmentManager.findFragmentByTag(TAG) as ListenHotPlayListDialogFragment?
            if (playListFragment == null) {
                // Showing with TAG is what lets later show and hide calls find this instance.
                ListenHotPlayListDialogFragment().show(childFragmentManager, TAG)
            }
        }

        fun hide(fragment: Fragment) {
            val childFragmentManager = fragment.childFragmentManager
            val playListFragment = childFragmentManager.findFragmentByTag(TAG) as ListenHotPlayListDialogFragment?
            playListFragment?.dismiss()
        }
    }

    override fun bindWidget(savedInstanceState: Bundle?): PopupWidget {
        return ListenForwardPlayListWidget(this, 0, this)
    }
}
