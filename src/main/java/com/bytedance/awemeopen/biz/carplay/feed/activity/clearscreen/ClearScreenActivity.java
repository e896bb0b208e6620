/*
 * Hosts a ClearScreenFragment, reports system UI type FEED, returns true from allowShowInMode only
 * when isShow is false, and routes back presses to that fragment. onStop does the normal stop,
 * then, if EnterTransitionCrashOptimizer has a context and the API level is at least 21, forces a
 * pre-draw pass and swallows any error.
 */
package com.bytedance.awemeopen.biz.carplay.feed.activity.clearscreen;

import android.os.Build;

import androidx.fragment.app.Fragment;

import com.bytedance.awemeopen.biz.carplay.base.activity.AwemeFragmentActivity;
import com.bytedance.awemeopen.biz.carplay.feed.pages.clearscreen.ClearScreenFragment;
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer;

/**
 * 清屏模式的 activity
 */
public final class ClearScreenActivity extends AwemeFragmentActivity<Fragment> {

    // onStop 之后主动派发一次 PreDraw，规避转场动画引起的崩溃
    public static void com_bytedance_awemeopen_biz_carplay_feed_activity_clearscreen_ClearScreenActivity_com_bytedance_sysoptimizer_EnterTransitionLancet_onStop(ClearScreenActivity activity) {
        // Runs super.onStop first through the wrapper, since a static method cannot call super
        // itself.
        activity.ClearScreenActivity__onStop$___twin___();
        if (EnterTransitionCrashOptimizer.getContext() != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                activity.getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
            } catch (Throwable throwable) {
                // ignore
            }
        }
    }

    public void ClearScreenActivity__onStop$___twin___() {
        super.onStop();
    }

    @Override
    protected void onStop() {
        com_bytedance_awemeopen_biz_carplay_feed_activity_clearscreen_ClearScreenActivity_com_bytedance_sysoptimizer_EnterTransitionLancet_onStop(this);
    }

    @Override
    public String getSystemUIType() {
        return "FEED";
    }

    @Override
    public boolean allowShowInMode(boolean isShow) {
        return !isShow;
    }

    @Override
    public Fragment createFragment() {
        return new ClearScreenFragment();
    }

    @Override
    public void onBackPressed() {
        // The hosted fragment type is declared as plain Fragment, so this type check is needed
        // before delegating. When it matches, super is skipped and ClearScreenFragment decides
        // what back does.
        Fragment fragment = findFragment();
        if (fragment instanceof ClearScreenFragment) {
            ((ClearScreenFragment) fragment).backPress(this);
        } else {
            super.onBackPressed();
        }
    }
}
