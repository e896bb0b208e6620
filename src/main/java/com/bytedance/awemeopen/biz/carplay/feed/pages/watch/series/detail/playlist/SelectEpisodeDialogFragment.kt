/*
 * Shows and hides the episode picker popup inside a host fragment, finding it in the host's child
 * fragment manager by TAG. show adds an instance only when none is found, and hide dismisses
 * whatever show added to the same host, so both must be called with the same host.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.watch.series.detail.playlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.base.dialog.PopupDialogFragment
import com.bytedance.awemeopen.biz.carplay.base.dialog.PopupWidget

class SelectEpisodeDialogFragment : PopupDialogFragment(){

    companion object {
        const val TAG = "SelectEpisodeDialogFragment"

        /**
         * Adds the popup into the host's root view, so that view must exist and carry an id;
         * requireView throws if the host has no view yet.
         */
        fun show(hostFragment: Fragment) {
            val fragmentManager = hostFragment.childFragmentManager
            var dialog =
                fragmentManager.findFragmentByTag(TAG) as SelectEpisodeDialogFragment?
            if (dialog == null) {
                dialog = SelectEpisodeDialogFragment()
                // Committing with state loss allowed keeps the call from throwing after the host
                // has saved its state.
                fragmentManager.beginTransaction()
                    .add(
                        hostFragment.requireView().id,
                        dialog,
                        TAG
                    )
                    .commitAllowingStateLoss()
            }
        }

        fun hide(hostFragment: Fragment) {
            val fragmentManager = hostFragment.childFragmentManager
            val dialog: PopupDialogFragment? = fragmentManager.findFragmentByTag(TAG) as SelectEpisodeDialogFragment?
            dialog?.dismiss()
        }
    }

    override fun bindWidget(bundle: Bundle?): PopupWidget {
        return SelectEpisodeWidget(this, this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View{
        return inflater.inflate(R.layout.aoc_select_episode_playlist_popup_fragment, container, false)
    }
}
