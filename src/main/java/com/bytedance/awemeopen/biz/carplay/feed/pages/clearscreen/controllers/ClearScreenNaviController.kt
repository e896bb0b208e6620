/*
 * Handles leaving the clear-screen page and opening author pages. Going back finishes the activity
 * with RESULT_OK and an intent that carries two extras: the current play snapshot, stored through
 * MemoryBundle, and a skip action code.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.clearscreen.controllers

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.bytedance.awemeopen.appservice.AoServiceManager
import com.bytedance.awemeopen.biz.carplay.feed.MemoryBundle
import com.bytedance.awemeopen.biz.carplay.feed.PlaySnapshot
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.FeedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.controllers.navi.NaviController
import com.bytedance.awemeopen.biz.carplay.whole.service.navi.INavigationService
import com.bytedance.awemeopen.bizmodels.feed.Aweme

/**
 * The wrapper gives the base controller this page's fragment; inserting an aweme from a snapshot
 * does nothing here.
 */
class ClearScreenNaviController(fragment: FeedFragment) : NaviController(object : NaviController.Wrapper {
    override fun fragment(): FeedFragment {
        return fragment
    }

    override fun insertAweme(snapshot: PlaySnapshot<Aweme>) {
    }

}) {

    override fun goBack(activity: FragmentActivity) {
        // A plain back always finishes with skip action 0.
        goBackWithSkipAction(activity)
    }

    override fun goToAuthorPage(aweme: Aweme, clickLoc: String) {
        // The event data model records the personal-detail entry before the navigation service
        // opens the author page with the view model's trace params.
        val eventDataModel = fragment.viewModel.eventDataModel
        eventDataModel.enterPersonalDetail(aweme, clickLoc)

        val fragmentActivity = fragment.requireActivity()
        val traceParams = fragment.viewModel.traceParams

        AoServiceManager.get(INavigationService::class.java).feedToAuthor(fragmentActivity, traceParams, aweme)
    }

    fun goBackWithSkipAction(activity: FragmentActivity, skip: Int = 0) {
        val intent = Intent()
        // The snapshot object itself goes into MemoryBundle, and only the value that put returns
        // travels in the intent under "key.play.snapshot".
        intent.putExtra("key.play.snapshot", MemoryBundle.put(fragment.getPlaySnapshotFromViewModel()))
        intent.putExtra("key.skip.action", skip)

        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
    }
}
