/*
 * A pop-up dialog that hosts the forward play-list widget. Its companion opens and closes one
 * instance in a host fragment's child fragment manager, looked up by TAG.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.listen.selected

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.bytedance.awemeopen.biz.carplay.base.dialog.PopupDialogFragment
import com.bytedance.awemeopen.biz.carplay.base.dialog.PopupWidget
import com.bytedance.awemeopen.biz.carplay.feed.pages.listen.controllers.playlist.ListenForwardPlayListWidget

class ListenSelectedPlayListDialogFragment : PopupDialogFragment() {

    companion object {
        const val TAG = "ListenSelectedPlayListDialogFragment"
        fun show(fragment: Fragment) {
            val fragmentManager = fragment.childFragmentManager
            // An existing dialog under TAG is reused, so repeated show calls do not add a second
            // one.
            var dialogFragment = fragmentManager.findFragmentByTag(TAG) as ListenSelectedPlayListDialogFragment?
            if (dialogFragment == null) {
                dialogFragment = ListenSelectedPlayListDialogFragment()
                dialogFragment.show(fragmentManager, TAG)
            }
        }

        fun hide(fragment: Fragment) {
            val fragmentManager = fragment.childFragmentManager
            // If no dialog is registered under TAG, this does nothing.
            val dialogFragment = fragmentManager.findFragmentByTag(TAG) as ListenSelectedPlayListDialogFragment?
            dialogFragment?.dismiss()
        }
    }

    override fun bindWidget(savedInstanceState: Bundle?): PopupWidget {
        // The widget receives this dialog as both its first and third arguments.
        return ListenForwardPlayListWidget(this, 0, this)
    }
}
