/*
 * Hosts the feed debug popup as a child fragment of a given parent. show attaches it under a fixed
 * tag, and hide dismisses it. The container width and height travel in the arguments bundle:
 * handleArguments stores them, and bindWidget copies them into the FeedDebugWidget it creates. A
 * missing or negative value leaves the field at zero.
 */
package com.bytedance.awemeopen.biz.carplay_debug.services.feed

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.bytedance.awemeopen.biz.carplay.base.dialog.PopupWidget
import com.bytedance.awemeopen.biz.carplay.base.dialog.SWPopupFragment

class SWFeedDebugFragment: SWPopupFragment() {

    companion object {
        const val TAG = "SWFeedDebugFragment"
        fun show(parent: Fragment, params: DebugViewParams) {
            val fm = parent.childFragmentManager
            // The TAG lookup makes show do nothing when a popup is already attached, so repeated
            // calls never stack duplicates.
            val dialog = fm.findFragmentByTag(TAG) as SWFeedDebugFragment?
            if (dialog == null) {
                SWFeedDebugFragment().apply {
                    this.arguments = params.toBundle()
                }.let {
                    // The popup goes into the container whose id is the parent's root view id.
                    // requireView throws if the parent has no view yet.
                    fm.beginTransaction()
                        .add(parent.requireView().id, it, TAG)
                        .commit()
                }
            }
        }

        fun hide(parent: Fragment) {
            val fm = parent.childFragmentManager
            val dialog = fm.findFragmentByTag(TAG) as SWFeedDebugFragment?
            dialog?.dismiss()
        }
    }

    var containerWidth: Int = 0
    var containerHeight: Int = 0

    override fun bindWidget(): PopupWidget {
        return FeedDebugWidget(this, this).apply {
            this.containerWidth = this@SWFeedDebugFragment.containerWidth
            this.containerHeight = this@SWFeedDebugFragment.containerHeight
        }
    }

    override fun handleArguments(args: Bundle?) {
        // -1 marks a missing key. Only non-negative values overwrite the field, so an absent key
        // leaves the default 0.
        args?.getInt("container_width", -1)?.also {
            if (it >= 0) {
                containerWidth = it
            }
        }

        args?.getInt("container_height", -1)?.also {
            if (it >= 0) {
                containerHeight = it
            }
        }
    }
}
