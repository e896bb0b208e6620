/*
 * Owns one list of strategies and passes each playback and play-list call to them in registration
 * order, while page-scroll and scene callbacks go to the user-behavior objects the strategies
 * expose. At registration every strategy is bound to the same player, UI play listener, event bus,
 * page instance ID stack and PlayRequestStore, so they all share that state. Play-list changes
 * update the store before the strategies hear of them. play adds each strategy's play listener to
 * the UI listener, and stop or release removes it. release nulls the collections, after which the
 * forwarding methods return early.
 */
package com.ss.android.ugc.aweme.simkit.impl.strategy;

import com.ss.android.ugc.aweme.simkit.api.IPlayListener;
import com.ss.android.ugc.aweme.simkit.api.IPlayRequest;
import com.ss.android.ugc.aweme.simkit.api.IPlayerHost;
import com.ss.android.ugc.aweme.simkit.behavior.IUserBehavior;
import com.ss.android.ugc.aweme.simkit.config.player.PlayerParams;
import com.ss.android.ugc.aweme.simkit.impl.player.OnUIPlayListenerImpl;
import com.ss.android.ugc.aweme.simkit.impl.rules.BaseStrategy;
import com.ss.android.ugc.aweme.simkit.impl.rules.ByteVC1RetryPlayHook;
import com.ss.android.ugc.aweme.simkit.impl.rules.EventBus;
import com.ss.android.ugc.aweme.simkit.impl.rules.IStrategy;
import com.ss.android.ugc.aweme.simkit.impl.rules.PlayRequestStore;
import com.ss.android.ugc.aweme.simkit.impl.rules.StrategyUtils;
import com.ss.android.ugc.aweme.simkit.impl.rules.eventbus.IBehaviorObserver;
import com.ss.android.ugc.aweme.simkit.impl.rules.eventbus.IEventBus;
import com.ss.android.ugc.aweme.simkit.impl.strategy.preload.PreloadInSceneStrategy;
import com.ss.android.ugc.aweme.simkit.impl.strategy.preload.PreloadStrategy;
import com.ss.android.ugc.aweme.simkit.impl.strategy.prerender.PreRenderStrategy;
import com.ss.android.ugc.aweme.video.simplayer.ISimPlayer;
import com.ss.android.ugc.playerkit.radar.SimRadar;

import java.util.ArrayList;
import java.util.EmptyStackException;
import java.util.List;
import java.util.Stack;

/**
 * 管理所有策略
 *
 */
public class StrategyManager implements IStrategy, IUserBehavior {

    /**
     * Registration order is the order in which every forwarding loop calls the strategies; the
     * list is null after release, which is what the null guards below check for.
     */
    private List<IStrategy> mStrategies = new ArrayList<>();

    /**
     * Filled during registration from getUserBehavior, without duplicates; scroll and scene
     * callbacks go to this list rather than to mStrategies.
     */
    private List<IUserBehavior> mUserBehaviors = new ArrayList<>();

    /**
     * The same Stack object is handed to every strategy, so pushes and pops here are visible to
     * them, and its top is treated as the current page. Being final, it survives release.
     */
    private final Stack<String> mPageInstanceIDStack = new Stack<>();

    private ISimPlayer mSimPlayer;

    private OnUIPlayListenerImpl mOnUIPlayListenerImpl;

    /**
     * Shared with each strategy through bindRequestManager.
     */
    private PlayRequestStore mPlayRequestStore;

    private IEventBus mStrategyEventBus;

    /**
     * Registration order fixes callback order. The UI play listener also serves as
     * NormalPlayStrategy's pre-render listener, so OnUIPlayListenerImpl must implement
     * OnPreRenderListener for this to compile.
     */
    public StrategyManager(PlayerParams playerParams, ISimPlayer simPlayer, OnUIPlayListenerImpl onUIPlayListener) {
        this.mOnUIPlayListenerImpl = onUIPlayListener;
        this.mSimPlayer = simPlayer;
        mStrategyEventBus = new EventBus();
        mPlayRequestStore = new PlayRequestStore();

        registerStrategy(new SimRadarStrategy());
        registerStrategy(new NormalPlayStrategy(onUIPlayListener));
        registerStrategy(new PreloadStrategy(playerParams));
        registerStrategy(new PreloadInSceneStrategy(playerParams));
        registerStrategy(new ByteVC1RetryPlayHook());
        registerStrategy(new PreRenderStrategy());
    }

    private void registerStrategy(BaseStrategy baseStrategy) {
        // Disabled strategies are dropped before any binding. bindPlayer runs before
        // bindPlayListener because NormalPlayStrategy builds its listener from the binder created
        // in bindPlayer. The contains check uses equals, so a strategy equal to one already
        // registered is skipped entirely, bindings included.
        if (!baseStrategy.strategyEnabled()) {
            return;
        }
        if (!mStrategies.contains(baseStrategy)) {
            SimRadar.keyScan("StrategyManager", "registerStrategy", baseStrategy.getClass().getSimpleName());
            baseStrategy.bindPlayer(mSimPlayer);
            baseStrategy.bindPlayListener(mOnUIPlayListenerImpl);
            baseStrategy.bindEventBus(mStrategyEventBus);
            baseStrategy.bindPageInstanceIDStack(mPageInstanceIDStack);
            baseStrategy.bindRequestManager(mPlayRequestStore);
            // Two strategies returning the same behavior object still register it once, so it
            // receives each callback once.
            if (baseStrategy.getUserBehavior() != null && !mUserBehaviors.contains(baseStrategy.getUserBehavior())) {
                mUserBehaviors.add(baseStrategy.getUserBehavior());
            }
            mStrategies.add(baseStrategy);
        }
    }

    @Override
    public void appendPlayList(List<IPlayRequest> requests) {
        // The store is updated first, so it already holds the appended requests when the
        // strategies are notified.
        if (mPlayRequestStore != null)
            mPlayRequestStore.appendPlayList(requests);
        if (mStrategies == null) return;
        for (IStrategy strategy : mStrategies) {
            strategy.appendPlayList(requests);
        }
    }

    @Override
    public void attach(IPlayerHost playerHost) {
        if (mStrategies == null) return;
        for (IStrategy strategy : mStrategies) {
            strategy.attach(playerHost);
        }
    }

    @Override
    public void bindPlayListener(OnUIPlayListenerImpl onUIPlayListener) {
        StrategyUtils.bindPlayListener(this, onUIPlayListener);
    }

    @Override
    public void bindPlayer(ISimPlayer player) {
        StrategyUtils.bindPlayer(this, player);
    }

    @Override
    public void changePlayerHost(IPlayerHost newPlayerHost) {
        if (mStrategies == null) return;
        for (IStrategy strategy : mStrategies) {
            strategy.changePlayerHost(newPlayerHost);
        }
    }

    @Override
    public void clearPlayList(String type) {
        if (mPlayRequestStore != null)
            mPlayRequestStore.clearPlayList(type);
        if (mStrategies == null) return;
        for (IStrategy strategy : mStrategies) {
            strategy.clearPlayList(type);
        }
    }

    @Override
    public void detach(IPlayerHost playerHost) {
        if (mStrategies == null) return;
        for (IStrategy strategy : mStrategies) {
            strategy.detach(playerHost);
        }
    }

    @Override
    public IBehaviorObserver getEventObserver() {
        return StrategyUtils.getEventObserver(this);
    }


    @Override
    public IPlayListener getPlayListener() {
        return StrategyUtils.getPlayListener(this);
    }

    @Override
    public IUserBehavior getUserBehavior() {
        return this;
    }

    @Override
    public void onPageNew() {
        // Behaviors are called in the order they were collected; after release the list is null
        // and the call does nothing.
        if (mUserBehaviors == null) return;
        for (IUserBehavior behavior : mUserBehaviors) {
            behavior.onPageNew();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (mUserBehaviors == null) return;
        for (IUserBehavior behavior : mUserBehaviors) {
            behavior.onPageScrollStateChanged(state);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset) {
        if (mUserBehaviors == null) return;
        for (IUserBehavior behavior : mUserBehaviors) {
            behavior.onPageScrolled(position, positionOffset);
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (mUserBehaviors == null) return;
        for (IUserBehavior behavior : mUserBehaviors) {
            behavior.onPageSelected(position);
        }
    }

    @Override
    public void onSceneCreate(String sceneName, String pageInstanceID) {
        // Pushed before the behaviors are notified, and even after release, so the new ID is
        // already the current one during their onSceneCreate.
        mPageInstanceIDStack.push(pageInstanceID);
        if (mUserBehaviors == null) return;
        for (IUserBehavior behavior : mUserBehaviors) {
            behavior.onSceneCreate(sceneName, pageInstanceID);
        }
    }

    @Override
    public void onSceneDestroy(String sceneName, String pageInstanceID) {
        // Behaviors run before the pop, so they still see the destroyed page as the current one.
        if (mUserBehaviors != null) {
            for (IUserBehavior behavior : mUserBehaviors) {
                behavior.onSceneDestroy(sceneName, pageInstanceID);
            }
        }

        // Only the top entry can be popped. Example: with stack [A, B], B on top, and destroy
        // called for A, B does not equal A, so an error is reported and both entries stay. On an
        // empty stack the current ID is null and the same error path is taken.
        if (pageInstanceID.equals(getCurrentPageInstanceID())) {
            mPageInstanceIDStack.pop();
        } else {
            SimRadar.errorScan("StrategyManager", "onSceneDestroy",
                    new com.ss.android.ugc.playerkit.radar.UnknownError("PageInstanceID not match."), pageInstanceID,
                    getCurrentPageInstanceID());
        }
    }

    @Override
    public void pause() {
        if (mStrategies == null) return;
        for (IStrategy strategy : mStrategies) {
            strategy.pause();
        }
    }

    @Override
    public void play(IPlayRequest playRequest) {
        if (mPlayRequestStore != null)
            mPlayRequestStore.play(playRequest);
        if (mStrategies == null) return;
        for (IStrategy strategy : mStrategies) {
            strategy.play(playRequest);
            // Each strategy's listener is added only after its own play call returns; stop and
            // release remove it again.
            if (strategy.getPlayListener() != null) {
                if (mOnUIPlayListenerImpl != null) {
                    mOnUIPlayListenerImpl.addPlayListener(strategy.getPlayListener());
                }
            }
        }
    }

    @Override
    public void preAttach(IPlayerHost playerHost) {
        StrategyUtils.attachPlayerHost(this, playerHost);
    }

    @Override
    public void release() {
        if (mPlayRequestStore != null)
            mPlayRequestStore.release();
        if (mStrategies == null) return;
        for (IStrategy strategy : mStrategies) {
            // Each strategy is released before its listener is removed. Afterwards all references
            // are dropped, so later calls hit the null guards and return.
            strategy.release();
            if (strategy.getPlayListener() != null) {
                mOnUIPlayListenerImpl.removePlayListener(strategy.getPlayListener());
            }
        }
        mStrategies.clear();
        mUserBehaviors.clear();
        mUserBehaviors = null;
        mStrategies = null;
        mOnUIPlayListenerImpl = null;
        mSimPlayer = null;
        mPlayRequestStore = null;
        mStrategyEventBus = null;
    }

    @Override
    public void removePlayList(List<IPlayRequest> requests) {
        if (mPlayRequestStore != null)
            mPlayRequestStore.removePlayList(requests);
        if (mStrategies == null) return;
        for (IStrategy strategy : mStrategies) {
            strategy.removePlayList(requests);
        }
    }

    @Override
    public void resume() {
        if (mStrategies == null) return;
        for (IStrategy strategy : mStrategies) {
            strategy.resume();
        }
    }

    @Override
    public void setPlayList(String type, List<IPlayRequest> requests) {
        if (mPlayRequestStore != null)
            mPlayRequestStore.setPlayList(type, requests);
        if (mStrategies == null) return;
        for (IStrategy strategy : mStrategies) {
            strategy.setPlayList(type, requests);
        }
    }

    @Override
    public void stop() {
        if (mStrategies == null) return;
        for (IStrategy strategy : mStrategies) {
            // Strategies stay registered, so a later play adds their listeners again.
            strategy.stop();
            if (strategy.getPlayListener() != null) {
                if (mOnUIPlayListenerImpl != null) {
                    mOnUIPlayListenerImpl.removePlayListener(strategy.getPlayListener());
                }
            }
        }
    }

    @Override
    public void strategyPause() {
        StrategyUtils.pause(this);
    }

    @Override
    public void strategyResume() {
        StrategyUtils.resume(this);
    }

    private String getCurrentPageInstanceID() {
        // Returns null instead of throwing when no scene has been created or all of them have been
        // popped.
        try {
            return mPageInstanceIDStack.peek();
        } catch (EmptyStackException ex) {
            return null;
        }
    }
}
