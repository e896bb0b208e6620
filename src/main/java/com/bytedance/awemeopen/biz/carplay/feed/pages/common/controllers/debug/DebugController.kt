/*
 * Gives a feed page access to the feed debug service. It reports whether debugging is enabled and
 * opens or closes the debug dialog for an item on the fragment, doing nothing while the service is
 * disabled. It uses neither the view nor the view model.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.common.controllers.debug

import android.view.View
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import com.bytedance.awemeopen.biz.carplay.base.arch.controller.IViewController
import com.bytedance.awemeopen.biz.carplay.env.CarplayEnv
import com.bytedance.awemeopen.biz.carplay.env.def.debug.AoFeedDebugService
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.FeedFragment
import com.bytedance.awemeopen.bizmodels.feed.Aweme

class DebugController(val fragment: FeedFragment) : IViewController {
    /**
     * Fetched only when a debug method is first called.
     */
    private val feedDebugService: AoFeedDebugService by lazy {
        CarplayEnv.getService(AoFeedDebugService::class.java)
    }

    override fun bindViewAndViewModel(v: View, viewModel: ViewModel?) {}

    override fun lifecycleObservers(): List<LifecycleObserver>? {
        return null
    }

    fun isDebugEnable(): Boolean {
        return feedDebugService.isEnable()
    }

    fun openFeedDebugDialog(aweme: Aweme) {
        // The enabled state is checked on every call, so toggling the service takes effect without
        // recreating the controller.
        if (feedDebugService.isEnable()) {
            feedDebugService.openFeedDebugDialog(aweme, fragment)
        }
    }

    /**
     * Guarded the same way, so if the service is disabled after a dialog opens, this no longer
     * closes that dialog.
     */
    fun closeFeedDebugDialog() {
        if (feedDebugService.isEnable()) {
            feedDebugService.closeFeedDebugDialog(fragment)
        }
    }

}
