/*
 * Shows the mix-collection playlist as a popup fragment nested in a host fragment. show adds it
 * under TAG into the host's root view, hide dismisses it, and bindWidget supplies the
 * MixCollectPlaylistWidget the popup base works with.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.watch.mixcollect.playlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.base.dialog.PopupDialogFragment
import com.bytedance.awemeopen.biz.carplay.base.dialog.PopupWidget

class MixCollectPlaylistDialogFragment : PopupDialogFragment() {
    companion object {
        const val TAG = "MixCollectPlaylistDialogFragment"
        /**
         * Adds only when no fragment with TAG is present, so repeated calls keep one popup;
         * requireView throws if the host has no view yet.
         */
        fun show(fragment: Fragment) {
            val fragmentManager = fragment.childFragmentManager
            val existFragment = fragmentManager.findFragmentByTag(TAG) as MixCollectPlaylistDialogFragment?
            if (existFragment == null) {
                val dialogFragment = MixCollectPlaylistDialogFragment()
                fragmentManager
                    .beginTransaction()
                    .add(
                        fragment.requireView().id,
                        dialogFragment,
                        TAG
                    )
                    .commit()
            }
        }

        /**
         * Does nothing when no popup with TAG is found.
         */
        fun hide(fragment: Fragment) {
            val fragmentManager = fragment.childFragmentManager
            val existFragment = fragmentManager.findFragmentByTag(TAG) as MixCollectPlaylistDialogFragment?
            existFragment?.dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container.
        return inflater.inflate(
            R.layout.aoc_mixcollect_playlist_popup_fragment,
            container,
            false
        )
    }

    override fun bindWidget(bundle: Bundle?): PopupWidget {
        return MixCollectPlaylistWidget(this, this)
    }
}
