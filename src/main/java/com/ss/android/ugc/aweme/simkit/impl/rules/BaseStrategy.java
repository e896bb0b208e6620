package com.ss.android.ugc.aweme.simkit.impl.rules;

import com.ss.android.ugc.aweme.simkit.api.IPlayListener;
import com.ss.android.ugc.aweme.simkit.api.IPlayRequest;
import com.ss.android.ugc.aweme.simkit.api.IPlayerHost;
import com.ss.android.ugc.aweme.simkit.behavior.IUserBehavior;
import com.ss.android.ugc.aweme.simkit.impl.player.OnUIPlayListenerImpl;
import com.ss.android.ugc.aweme.simkit.impl.rules.eventbus.IBehaviorObserver;
import com.ss.android.ugc.aweme.simkit.impl.rules.eventbus.IEventBus;
import com.ss.android.ugc.aweme.simkit.impl.rules.eventbus.IStrategyEvent;
import com.ss.android.ugc.aweme.video.simplayer.ISimPlayer;

import java.util.List;
import java.util.Stack;

/**
 * Base of the strategies StrategyManager and PlayerHookManager drive. Every player call is a no-op
 * here, so a strategy overrides only what it reacts to. The managers bind the player, the play
 * listener, the event bus and (StrategyManager only) the page stack and request store before the
 * first call.
 */
public abstract class BaseStrategy implements IStrategy {

    protected ISimPlayer simPlayer;
    protected OnUIPlayListenerImpl onUIPlayListener;
    protected IEventBus eventBus;
    /** Shared with the manager; its top is the current page instance. Null under PlayerHookManager. */
    protected Stack<String> pageInstanceIDStack;
    /** The manager's request store; null under PlayerHookManager. */
    protected IPlayRequestStore requestStore;

    /** A disabled strategy is never bound or added by the managers. */
    public abstract boolean strategyEnabled();

    public void bindEventBus(IEventBus eventBus) {
        this.eventBus = eventBus;
        if (eventBus != null) {
            eventBus.subscribe(this);
        }
    }

    public void bindPageInstanceIDStack(Stack<String> pageInstanceIDStack) {
        this.pageInstanceIDStack = pageInstanceIDStack;
    }

    public void bindRequestManager(IPlayRequestStore requestStore) {
        this.requestStore = requestStore;
    }

    /** Called for every event posted on the bound bus, including this strategy's own. */
    public void onReceiveEvent(IStrategyEvent event) {
    }

    /** Does nothing before bindEventBus or after release. */
    protected void post(IStrategyEvent event) {
        if (eventBus != null) {
            eventBus.post(event);
        }
    }

    @Override
    public IBehaviorObserver getEventObserver() {
        return null;
    }

    @Override
    public IPlayListener getPlayListener() {
        return null;
    }

    @Override
    public IUserBehavior getUserBehavior() {
        return null;
    }

    @Override
    public void appendPlayList(List<IPlayRequest> list) {
    }

    @Override
    public void attach(IPlayerHost host) {
    }

    @Override
    public void bindPlayListener(OnUIPlayListenerImpl listener) {
        this.onUIPlayListener = listener;
    }

    @Override
    public void bindPlayer(ISimPlayer iSimPlayer) {
        this.simPlayer = iSimPlayer;
    }

    @Override
    public void changePlayerHost(IPlayerHost host) {
    }

    @Override
    public void clearPlayList(String host) {
    }

    @Override
    public void detach(IPlayerHost host) {
    }

    @Override
    public void pause() {
    }

    @Override
    public void play(IPlayRequest iPlayRequest) {
    }

    @Override
    public void preAttach(IPlayerHost host) {
    }

    /** Leaves the bus and drops what the managers bound; subclasses call it first. */
    @Override
    public void release() {
        if (eventBus != null) {
            eventBus.unSubscribe(this);
        }
        eventBus = null;
        simPlayer = null;
        onUIPlayListener = null;
        pageInstanceIDStack = null;
        requestStore = null;
    }

    @Override
    public void removePlayList(List<IPlayRequest> list) {
    }

    @Override
    public void resume() {
    }

    @Override
    public void setPlayList(String host, List<IPlayRequest> list) {
    }

    @Override
    public void stop() {
    }

    @Override
    public void strategyPause() {
    }

    @Override
    public void strategyResume() {
    }
}
