/*
 * Logs every fragment lifecycle callback at debug level, tagged with TAG and the fragment's
 * toString. Each override calls super first and then logs, and none changes state or keeps a
 * reference to the fragment. The listener receives events only for the FragmentManager it is
 * registered with through registerFragmentLifecycleCallbacks. Because it is a singleton,
 * registering it with several managers makes their events interleave under one tag.
 */
package com.bytedance.auto.lite20.uishell.app

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.bytedance.auto.lite.infra.core.log.CubeLogger

object FragmentLifeCycleListener : FragmentManager.FragmentLifecycleCallbacks() {
    /**
     * Public so callers can filter these log lines by the same tag.
     */
    const val TAG = "FragmentLifeCycleListener"
    /**
     * Fires before the fragment's onAttach, so the fragment has no host yet.
     */
    override fun onFragmentPreAttached(
        fm: FragmentManager,
        f: Fragment,
        context: Context
    ) {
        super.onFragmentPreAttached(fm, f, context)
        CubeLogger.d(TAG, "onFragmentPreAttached:$f")
    }

    override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) {
        super.onFragmentAttached(fm, f, context)
        CubeLogger.d(TAG, "onFragmentAttached:$f")
    }

    /**
     * Fires before the fragment's onCreate; savedInstanceState is null on a first creation.
     */
    override fun onFragmentPreCreated(
        fm: FragmentManager,
        f: Fragment,
        savedInstanceState: Bundle?
    ) {
        super.onFragmentPreCreated(fm, f, savedInstanceState)
        CubeLogger.d(TAG, "onFragmentPreCreated:$f")
    }

    override fun onFragmentCreated(
        fm: FragmentManager,
        f: Fragment,
        savedInstanceState: Bundle?
    ) {
        super.onFragmentCreated(fm, f, savedInstanceState)
        CubeLogger.d(TAG, "onFragmentCreated:$f")
    }

    /**
     * Fires after the host activity has finished its onCreate for this fragment.
     */
    override fun onFragmentActivityCreated(
        fm: FragmentManager,
        f: Fragment,
        savedInstanceState: Bundle?
    ) {
        super.onFragmentActivityCreated(fm, f, savedInstanceState)
        CubeLogger.d(TAG, "onFragmentActivityCreated:$f")
    }

    /**
     * v is the view returned by onCreateView, and only the fragment is logged, not the view.
     */
    override fun onFragmentViewCreated(
        fm: FragmentManager,
        f: Fragment,
        v: View,
        savedInstanceState: Bundle?
    ) {
        super.onFragmentViewCreated(fm, f, v, savedInstanceState)
        CubeLogger.d(TAG, "onFragmentViewCreated:$f")
    }

    override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {
        super.onFragmentStarted(fm, f)
        CubeLogger.d(TAG, "onFragmentStarted:$f")
    }

    override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
        super.onFragmentResumed(fm, f)
        CubeLogger.d(TAG, "onFragmentResumed:$f")
    }

    override fun onFragmentPaused(fm: FragmentManager, f: Fragment) {
        super.onFragmentPaused(fm, f)
        CubeLogger.d(TAG, "onFragmentPaused:$f")
    }

    override fun onFragmentStopped(fm: FragmentManager, f: Fragment) {
        super.onFragmentStopped(fm, f)
        CubeLogger.d(TAG, "onFragmentStopped:$f")
    }

    /**
     * outState is passed on to super unchanged and is not logged.
     */
    override fun onFragmentSaveInstanceState(fm: FragmentManager, f: Fragment, outState: Bundle) {
        super.onFragmentSaveInstanceState(fm, f, outState)
        CubeLogger.d(TAG, "onFragmentSaveInstanceState:$f")
    }

    /**
     * Fires before onFragmentDestroyed, so teardown logs appear in roughly the reverse order of
     * the creation logs.
     */
    override fun onFragmentViewDestroyed(fm: FragmentManager, f: Fragment) {
        super.onFragmentViewDestroyed(fm, f)
        CubeLogger.d(TAG, "onFragmentViewDestroyed:$f")
    }

    override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
        super.onFragmentDestroyed(fm, f)
        CubeLogger.d(TAG, "onFragmentDestroyed:$f")
    }

    override fun onFragmentDetached(fm: FragmentManager, f: Fragment) {
        super.onFragmentDetached(fm, f)
        CubeLogger.d(TAG, "onFragmentDetached:$f")
    }
}
