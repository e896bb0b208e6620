/*
 * Static helpers that each take a strategy and do nothing with it: every void method has an empty
 * body, and each method that returns a value returns null, whatever strategy is passed. Calling
 * any of them leaves the strategy and all other state unchanged.
 */
package com.ss.android.ugc.aweme.simkit.impl.rules;

import com.ss.android.ugc.aweme.simkit.api.IPlayListener;
import com.ss.android.ugc.aweme.simkit.api.IPlayRequest;
import com.ss.android.ugc.aweme.simkit.api.IPlayerHost;
import com.ss.android.ugc.aweme.simkit.behavior.IUserBehavior;
import com.ss.android.ugc.aweme.simkit.impl.player.OnUIPlayListenerImpl;
import com.ss.android.ugc.aweme.simkit.impl.rules.eventbus.IBehaviorObserver;
import com.ss.android.ugc.aweme.video.simplayer.ISimPlayer;

import java.util.List;

/** No-op default operations for strategies. */
public final class StrategyUtils {

    public static void initStrategy(IStrategy strategy) {
    }

    @Deprecated
    public static void setPlayList(IStrategy strategy, String scene, List<IPlayRequest> playRequests) {
    }

    public static void attachPlayerHost(IStrategy strategy, IPlayerHost playerHost) {
    }

    public static void setPlayerHost(IStrategy strategy, IPlayerHost playerHost) {
    }

    public static void play(IStrategy strategy, IPlayRequest playRequest) {
    }

    public static void stop(IStrategy strategy) {
    }

    /**
     * Returns null for every strategy, so a caller that registers the result as a listener must
     * check for null first.
     */
    public static IPlayListener getPlayListener(IStrategy strategy) {
        return null;
    }

    public static void unbindPlayerHost(IStrategy strategy, IPlayerHost playerHost) {
    }

    public static void bindPlayerHost(IStrategy strategy, IPlayerHost playerHost) {
    }

    public static void bindPlayer(IStrategy strategy, ISimPlayer player) {
    }

    @Deprecated
    public static void bindPlayListener(IStrategy strategy, OnUIPlayListenerImpl mOnUIPlayListenerImpl) {
    }

    @Deprecated
    public static void clearScene(IStrategy strategy, String sceneName) {
    }

    @Deprecated
    public static void appendPlayList(IStrategy strategy, List<IPlayRequest> videoModels) {
    }

    @Deprecated
    public static void removePlayList(IStrategy strategy, List<IPlayRequest> videoModels) {
    }

    /**
     * Returns null rather than the strategy's observer, so behavior events routed through this
     * helper reach no strategy.
     */
    @Deprecated
    public static IBehaviorObserver getEventObserver(IStrategy strategy) {
        return null;
    }

    /**
     * Always null; callers must not assume a behavior object exists.
     */
    @Deprecated
    public static IUserBehavior getUserBehavior(IStrategy strategy) {
        return null;
    }

    /**
     * Does not touch the strategy's state, so a caller relying on this for a reset must reset the
     * strategy directly.
     */
    public static void resetState(IStrategy strategy) {
    }

    public static void release(IStrategy strategy) {
    }

    public static void onDestroy(IStrategy strategy) {

    }
    public static void pause(IStrategy strategy) {

    }

    public static void resume(IStrategy strategy) {
    }
}
