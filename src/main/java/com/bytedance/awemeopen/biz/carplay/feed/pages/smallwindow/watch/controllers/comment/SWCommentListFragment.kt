/*
 * Shows and hides the small-window comment list popup inside a host fragment. show adds a fragment
 * only when the host's child fragment manager has none under TAG, and it picks the card or plain
 * small-window style from isCard. hide dismisses whatever fragment is found under that tag.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.smallwindow.watch.controllers.comment

import androidx.fragment.app.Fragment

import com.bytedance.awemeopen.biz.carplay.base.UiStyle
import com.bytedance.awemeopen.biz.carplay.base.dialog.PopupWidget
import com.bytedance.awemeopen.biz.carplay.base.dialog.SWPopupFragment
import com.bytedance.awemeopen.biz.carplay.comment.CommentListWidget

class SWCommentListFragment : SWPopupFragment() {
    /**
     * The widget gets this fragment in both of its first two arguments, and gets the style read
     * from the arguments set in show.
     */
    override fun bindWidget(): PopupWidget = CommentListWidget(this, this, uiStyle)

    companion object {
        const val TAG = "CommentListFragment"
        fun show(fragment: Fragment, isCard: Boolean) {
            val fm = fragment.childFragmentManager
            // Because of the tag lookup, a second show call does nothing while a fragment is
            // present, and that fragment keeps its first style even if isCard changes.
            var commentFragment = fm.findFragmentByTag(TAG) as SWCommentListFragment?
            if (commentFragment == null) {
                commentFragment = SWCommentListFragment().apply {
                    arguments = args(if (isCard) UiStyle.SMALL_WINDOW_CARD else UiStyle.SMALL_WINDOW)
                }
                // The container is the host's root view id, so requireView throws if the host has
                // no view. commitAllowingStateLoss lets the add go through after state is saved.
                fm.beginTransaction().add(fragment.requireView().id, commentFragment, TAG).commitAllowingStateLoss()
            }
        }

        // When no fragment is found under the tag, hide does nothing.
        fun hide(fragment: Fragment) {
            val fm = fragment.childFragmentManager
            val commentFragment = fm.findFragmentByTag(TAG) as SWCommentListFragment?
            commentFragment?.dismiss()
        }
    }
}
