/*
 * Shows a CommentListWidget as a popup dialog in the caller's child fragment manager. TAG is used
 * both to register the dialog and to find it again, so show and hide pair through the same
 * fragment manager.
 */
package com.bytedance.awemeopen.biz.carplay.comment

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.bytedance.awemeopen.biz.carplay.base.dialog.PopupDialogFragment
import com.bytedance.awemeopen.biz.carplay.base.dialog.PopupWidget
import com.bytedance.awemeopen.infra.base.log.AoLogger

class CommentListDialogFragment: PopupDialogFragment() {

    companion object {
        const val TAG = "CommentListDialogFragment"
        fun show(fromFragment: Fragment) {
            AoLogger.d(TAG, "show=${fromFragment}")
            val fm = fromFragment.childFragmentManager
            // The lookup by TAG stops a second dialog from being shown while one is already
            // registered under this tag.
            val fragment = fm.findFragmentByTag(TAG) as CommentListDialogFragment?
            if(fragment == null) {
                CommentListDialogFragment().show(fm, TAG)
            }
        }

        fun hide(fromFragment: Fragment) {
            AoLogger.d(TAG, "hide=${fromFragment}")
            val fm = fromFragment.childFragmentManager
            // When no dialog is registered under TAG, hide does nothing.
            val fragment = fm.findFragmentByTag(TAG) as CommentListDialogFragment?
            fragment?.dismiss()
        }
    }

    /**
     * The incoming bundle is not used; the widget gets this fragment for both of its parameters.
     */
    override fun bindWidget(bundle: Bundle?): PopupWidget {
        return CommentListWidget(
            this, this)
    }
}
