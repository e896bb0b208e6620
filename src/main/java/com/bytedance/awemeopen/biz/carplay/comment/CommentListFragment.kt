/*
 * Adds a CommentListWidget popup as a child fragment placed into the caller's own root view. It is
 * found again by TAG, so show adds at most one instance and hide dismisses that instance.
 */
package com.bytedance.awemeopen.biz.carplay.comment

import androidx.fragment.app.Fragment

import com.bytedance.awemeopen.biz.carplay.base.dialog.PopupFragment
import com.bytedance.awemeopen.biz.carplay.base.dialog.PopupWidget

class CommentListFragment: PopupFragment() {

    companion object {
        const val TAG = "CommentListFragment"
        fun show(fromFragment: Fragment) {
            val fm = fromFragment.childFragmentManager
            var fragment = fm.findFragmentByTag(TAG) as CommentListFragment?
            if(fragment == null) {
                fragment = CommentListFragment()
                // requireView throws if the caller has no view yet. commitAllowingStateLoss lets
                // the add go through even after state has been saved, but the add is not kept if
                // state is restored.
                fm.beginTransaction().add(fromFragment.requireView().id, fragment,
                    TAG).commitAllowingStateLoss()
            }
        }

        fun hide(fromFragment: Fragment) {
            val fm = fromFragment.childFragmentManager
            // If no fragment is registered under TAG, hide does nothing.
            val fragment = fm.findFragmentByTag(TAG) as CommentListFragment?
            fragment?.dismiss()
        }
    }

    override fun bindWidget(): PopupWidget {
        return CommentListWidget(this, this)
    }
}
