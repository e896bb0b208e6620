/*
 * Routes activity results to lambdas. startForResult finds or adds one tagged ResultFragment on
 * the activity. The fragment hands out request codes and stores each callback under its code. When
 * the result arrives, it removes that callback and calls it.
 */
package com.bytedance.awemeopen.infra.util

import android.app.Activity
import android.app.Fragment
import android.content.Intent

/**
 * Starts an activity for a result and hands the result to a callback, through a headless fragment
 * added to the calling activity. Must be used on the main thread.
 */
class AoActivityResultRequest(private val activity: Activity) {

    fun startForResult(intent: Intent, callback: (requestCode: Int, resultCode: Int, data: Intent?) -> Unit) {
        val fragmentManager = activity.fragmentManager
        var fragment = fragmentManager.findFragmentByTag(TAG) as? ResultFragment
        if (fragment == null) {
            fragment = ResultFragment()
            fragmentManager.beginTransaction().add(fragment, TAG).commitAllowingStateLoss()
            // This runs the add at once, so the fragment is attached before
            // startActivityForResult, and a later lookup by TAG finds it instead of adding a
            // second one.
            fragmentManager.executePendingTransactions()
        }
        fragment.start(intent, callback)
    }

    @Suppress("DEPRECATION")
    class ResultFragment : Fragment() {
        private val callbacks = HashMap<Int, (Int, Int, Intent?) -> Unit>()
        private var nextRequestCode = 1

        fun start(intent: Intent, callback: (Int, Int, Intent?) -> Unit) {
            // Codes start at 1 and go up by one per request, so requests that are open at the same
            // time keep separate callbacks.
            val requestCode = nextRequestCode++
            callbacks[requestCode] = callback
            startActivityForResult(intent, requestCode)
        }

        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            super.onActivityResult(requestCode, resultCode, data)
            // Removing before invoking makes each callback run at most once. A code with no stored
            // callback, as after the fragment instance is recreated with an empty map, is ignored.
            callbacks.remove(requestCode)?.invoke(requestCode, resultCode, data)
        }
    }

    private companion object {
        const val TAG = "AoActivityResultRequest"
    }
}
