/*
 * Hosts a FondSwitchFeedFragment and reports system UI type FEED; allowShowInMode returns true
 * only when isShow is false. onStop does the normal stop and then, when the optimizer has a
 * context on API 21 or later, dispatches one pre-draw on the decor view's observer.
 */
package com.bytedance.awemeopen.biz.carplay.feed.activity.fond;

import android.os.Build;

import com.bytedance.awemeopen.biz.carplay.base.activity.AwemeFragmentActivity;
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer;

public final class FondFeedActivity extends AwemeFragmentActivity<FondSwitchFeedFragment> {

    // onStop 之后主动派发一次 PreDraw，规避转场动画引起的崩溃
    public static void com_bytedance_awemeopen_biz_carplay_feed_activity_fond_FondFeedActivity_com_bytedance_sysoptimizer_EnterTransitionLancet_onStop(FondFeedActivity activity) {
        // This call must stay first, because the static helper reaches super.onStop only through
        // this public wrapper.
        activity.FondFeedActivity__onStop$___twin___();
        if (EnterTransitionCrashOptimizer.getContext() != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                // A throwable from the dispatch is caught here, so the stop cannot fail at this
                // point.
                activity.getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
            } catch (Throwable throwable) {
                // ignore
            }
        }
    }

    public void FondFeedActivity__onStop$___twin___() {
        super.onStop();
    }

    @Override
    protected void onStop() {
        com_bytedance_awemeopen_biz_carplay_feed_activity_fond_FondFeedActivity_com_bytedance_sysoptimizer_EnterTransitionLancet_onStop(this);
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
    public FondSwitchFeedFragment createFragment() {
        return new FondSwitchFeedFragment();
    }
}
