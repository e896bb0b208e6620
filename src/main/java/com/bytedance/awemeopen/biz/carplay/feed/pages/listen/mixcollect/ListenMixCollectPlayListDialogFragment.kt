/*
 * Shows the forward playlist widget in a popup dialog. Static show and hide helpers find the
 * dialog by TAG in the given fragment's child fragment manager. show adds a dialog only when none
 * is already registered under TAG. hide dismisses whatever it finds and does nothing otherwise.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.listen.mixcollect

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.bytedance.awemeopen.biz.carplay.base.dialog.PopupDialogFragment
import com.bytedance.awemeopen.biz.carplay.base.dialog.PopupWidget
import com.bytedance.awemeopen.biz.carplay.feed.pages.listen.controllers.playlist.ListenForwardPlayListWidget

class ListenMixCollectPlayListDialogFragment : PopupDialogFragment() {
    override fun bindWidget(bundle: Bundle?): PopupWidget {
        return ListenForwardPlayListWidget(this, 2, this)
    }

    companion object {
        const val TAG = "ListenMixCollectPlayListDialogFragment"

        fun show(fragment: Fragment) {
            val manager = fragment.childFragmentManager
            if (manager.findFragmentByTag(TAG) == null) {
                ListenMixCollectPlayListDialogFragment().show(
                    manager,
                    TAG
                )
            }
        }

        fun hide(fragment: Fragment) {
            val manager = fragment.childFragmentManager
            // The nullable cast turns a missing fragment into null, but a fragment of another type
            // registered under TAG would throw ClassCastException.
            val dialog: ListenMixCollectPlayListDialogFragment? = manager.findFragmentByTag(TAG) as ListenMixCollectPlayListDialogFragment?
            dialog?.let {
                it.dismiss()
            }
        }
    }
}
