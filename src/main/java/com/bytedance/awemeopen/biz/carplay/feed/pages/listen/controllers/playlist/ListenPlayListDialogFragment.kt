/*
 * Hosts the playlist popup as a dialog fragment and builds its content widget from an allow-type
 * integer carried in the fragment arguments. The companion show and hide find the dialog by TAG in
 * the given fragment's child fragment manager. show creates and shows a new dialog only when none
 * is registered under that tag. hide dismisses whichever one it finds and does nothing when none
 * is found.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.listen.controllers.playlist

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.bytedance.awemeopen.biz.carplay.base.dialog.PopupDialogFragment
import com.bytedance.awemeopen.biz.carplay.base.dialog.PopupWidget

class ListenPlayListDialogFragment : PopupDialogFragment() {

    override fun bindWidget(arguments: Bundle?): PopupWidget {
        // Missing arguments fall back to type 0, the same default that show uses.
        val type = arguments?.getInt(PARAMS_PLAYLIST_ITEM_TYPE_ALLOW) ?: 0
        return ListenPlayListWidget(this, type, this)
    }

    companion object {
        const val TAG = "ListenPlayListDialogFragment"
        const val PARAMS_PLAYLIST_ITEM_TYPE_ALLOW = "allow_type"
        fun show(fragment: Fragment, allowType: Int = 0) {
            val fragmentManager = fragment.childFragmentManager
            // The lookup uses the child manager, so it only sees a dialog shown for this same
            // fragment.
            val dialog = fragmentManager.findFragmentByTag(TAG) as ListenPlayListDialogFragment?
            if (dialog == null) {
                val newDialog = ListenPlayListDialogFragment()
                val bundle = Bundle().apply {
                    putInt(PARAMS_PLAYLIST_ITEM_TYPE_ALLOW, allowType)
                }
                newDialog.arguments = bundle
                newDialog.show(fragmentManager, TAG)
            }
        }

        fun hide(fragment: Fragment) {
            val fragmentManager = fragment.childFragmentManager
            val dialog = fragmentManager.findFragmentByTag(TAG) as ListenPlayListDialogFragment?
            dialog?.dismiss()
        }
    }
}
