/*
 * Decides where a card request should go and then navigates there, or closes the host activity if
 * no destination fits. onCreate runs route() only on a first creation, never on a state restore.
 * route() reads the typed arguments and picks a navigation action id. getDestNavArgs() then
 * forwards the raw deep-link URI under "original_deep_link" to that destination.
 */
package com.bytedance.auto.lite30.llm.router

import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bytedance.auto.lite.base.core.ui.BaseFragment
import com.bytedance.auto.lite.base.navigation.safeNavigate
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite30.llm.R

class CardRouterFragment: BaseFragment() {

    private val args: CardRouterFragmentArgs by navArgs()

    /**
     * Returns null when the key the chosen branch needs is null or empty. For "poi", SDK requests
     * need lbsPoiId and others need searchKey. For "douyin_video", SDK requests need
     * videoSearchIds and others need searchKey. "news" needs nothing. Example: contentType "poi",
     * fromSdk true, lbsPoiId "" gives null.
     */
    private fun route(): Int? {
        CubeLogger.d(TAG, "route(), navArgs: $args")
        return when (args.contentType) {
            "poi" -> {
                if (args.fromSdk) {
                    if (args.lbsPoiId.isNullOrEmpty()) {
                        null
                    } else {
                        R.id.action_to_lbs_page
                    }
                } else {
                    if (args.searchKey.isNullOrEmpty()) {
                        null
                    } else {
                        R.id.action_to_lbs_page
                    }
                }
            }
            "douyin_video" -> {
                if (args.fromSdk) {
                    if (args.videoSearchIds.isNullOrEmpty()) {
                        null
                    } else {
                        R.id.action_to_video_search_page
                    }
                } else {
                    if (args.searchKey.isNullOrEmpty()) {
                        null
                    } else {
                        R.id.action_to_video_search_page
                    }
                }
            }
            "news" -> R.id.action_to_news_player
            else -> null
        }
    }

    private fun getDestNavArgs() = bundleOf(
        "original_deep_link" to getOriginalDeepLink(),
    )

    /**
     * Yields "" when there is no deep-link intent or it has no data, and runCatching also turns
     * any exception thrown while reading it into "".
     */
    private fun getOriginalDeepLink() = runCatching {
        arguments?.getParcelable<Intent>(NavController.KEY_DEEP_LINK_INTENT)?.dataString ?: ""
    }.getOrDefault("")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CubeLogger.d(TAG, "onCreate()\n\tsavedInstanceState: $savedInstanceState\n\tlink: ${getOriginalDeepLink()}")
        // A non-null state means the fragment is being recreated after routing already happened,
        // so returning here avoids navigating a second time.
        if (savedInstanceState != null) {
            return
        }
        val navId = route()
        if (navId != null) {
            findNavController().safeNavigate(navId, getDestNavArgs())
        } else {
            CubeLogger.d(TAG, "Necessary param required, unknown destination, finish activity")
            // With no destination there is nothing left to show, so the whole activity is closed.
            requireActivity().finish()
        }
    }

    companion object {
        private const val TAG = "CardRouterFragment"
    }
}
