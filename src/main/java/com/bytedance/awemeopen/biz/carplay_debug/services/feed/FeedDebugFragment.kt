/*
 * Popup that shows the feed debug widget sized to the feed container. show adds it into the host
 * fragment's child fragment manager, in the host's own view, with the size as arguments.
 * handleArguments copies that size into the fields that bindWidget passes to FeedDebugWidget, and
 * hide dismisses the instance found by tag.
 */
package com.bytedance.awemeopen.biz.carplay_debug.services.feed

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.bytedance.awemeopen.biz.carplay.base.dialog.PopupFragment
import com.bytedance.awemeopen.biz.carplay.base.dialog.PopupWidget

class FeedDebugFragment : PopupFragment() {

    var containerWidth = 0
    var containerHeight = 0

    override fun bindWidget(): PopupWidget {
        val widget = FeedDebugWidget(this, this)
        widget.containerWidth = containerWidth
        widget.containerHeight = containerHeight
        return widget
    }

    override fun handleArguments(bundle: Bundle?) {
        // A missing key or a null bundle gives -1, which leaves the default of 0 in place. For
        // example, a width of 800 is stored, while -1 is ignored.
        val width = bundle?.getInt(DebugViewParams.PARAMS_CONTAINER_WIDTH, -1) ?: -1
        if (width >= 0) {
            containerWidth = width
        }

        val height = bundle?.getInt(DebugViewParams.PARAMS_CONTAINER_HEIGHT, -1) ?: -1
        if (height >= 0) {
            containerHeight = height
        }
    }

    companion object {
        const val TAG = "FeedDebugFragment"

        fun show(fragment: Fragment, params: DebugViewParams) {
            val fm = fragment.childFragmentManager
            // If a popup already exists under the tag, a second show does nothing.
            var f = fm.findFragmentByTag(TAG) as FeedDebugFragment?
            if (f == null) {
                f = FeedDebugFragment()
                f.arguments = params.toBundle()
                fm.beginTransaction()
                    .replace(fragment.requireView().id, f, TAG)
                    .commit()
            }
        }

        fun hide(fragment: Fragment) {
            val fm = fragment.childFragmentManager
            val f = fm.findFragmentByTag(TAG) as FeedDebugFragment?
            f?.dismiss()
        }
    }
}
