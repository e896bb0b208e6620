/*
 * Forwards each playback lifecycle and playlist call to a list of strategies, always in
 * registration order. The constructor builds the strategies, links the preload hook's listener to
 * the pre-render hook, and registers each one through addStrategy. addStrategy gives every
 * strategy the same player, UI play listener and event bus, and subscribes its behavior observer
 * to one shared user behavior service. release tears the strategies down and empties the list, so
 * every later forwarded call does nothing.
 */
package com.ss.android.ugc.aweme.simkit.impl.rules;

import com.ss.android.ugc.aweme.simkit.api.IPlayListener;
import com.ss.android.ugc.aweme.simkit.api.IPlayRequest;
import com.ss.android.ugc.aweme.simkit.api.IPlayerHost;
import com.ss.android.ugc.aweme.simkit.behavior.IUserBehavior;
import com.ss.android.ugc.aweme.simkit.config.player.PlayerParams;
import com.ss.android.ugc.aweme.simkit.impl.behavior.UserBehaviorServiceImpl;
import com.ss.android.ugc.aweme.simkit.impl.player.OnUIPlayListenerImpl;
import com.ss.android.ugc.aweme.simkit.impl.preload.PreloadHook;
import com.ss.android.ugc.aweme.simkit.impl.rules.eventbus.IBehaviorObserver;
import com.ss.android.ugc.aweme.simkit.impl.rules.eventbus.IEventBus;
import com.ss.android.ugc.aweme.simkit.impl.strategy.SimRadarStrategy;
import com.ss.android.ugc.aweme.simkit.impl.strategy.preload.PreloadInSceneStrategy;
import com.ss.android.ugc.aweme.video.simplayer.ISimPlayer;
import com.ss.android.ugc.playerkit.radar.SimRadar;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class PlayerHookManager implements
		IStrategy {

	/**
	 * Registration order here is the order in which every forwarded call reaches the strategies.
	 */
	private final List<IStrategy> playerHooks = new ArrayList<>();
	private final UserBehaviorServiceImpl userBehaviorService;
	private final IEventBus strategyEventBus;
	/**
	 * Cleared by release together with mSimPlayer.
	 */
	private OnUIPlayListenerImpl mOnUIPlayListenerImpl;

	private ISimPlayer mSimPlayer;
	public PlayerHookManager(PlayerParams params, ISimPlayer simPlayer, OnUIPlayListenerImpl listener) {
		// The player and listener must be assigned before the addStrategy chain below, because
		// addStrategy binds them into each strategy.
		mOnUIPlayListenerImpl = listener;
		mSimPlayer = simPlayer;
		userBehaviorService = new UserBehaviorServiceImpl();
		strategyEventBus = new EventBus();
		PreloadHook preloadHook = new PreloadHook();
		PreRenderHook preRenderHook = new PreRenderHook();
		// The listener is linked before registration, so the preload hook is already wired when it
		// is bound.
		preloadHook.setOnPreloadListener(preRenderHook.getOnPreloadListener());

		// Disabled strategies are skipped inside addStrategy, so the final list may hold fewer
		// than these six.
		addStrategy(new SimRadarStrategy())
				.addStrategy(new NormalPlayHook())
				.addStrategy(preloadHook)
				.addStrategy(new PreloadInSceneStrategy(params))
				.addStrategy(new ByteVC1RetryPlayHook())
				.addStrategy(preRenderHook);
	}

	/**
	 * Strategies that report themselves disabled are skipped, and so are ones already present by
	 * List.contains equality. Accepted ones are logged through SimRadar.keyScan and bound before
	 * being appended. Returns this so calls can be chained.
	 */
	public PlayerHookManager addStrategy(BaseStrategy hook) {
		if (!hook.strategyEnabled()) {
			return this;
		}
		if (playerHooks.contains(hook)) {
			return this;
		}
		SimRadar.keyScan("PlayerHookManager","addStrategy", hook.getClass().getSimpleName());
		hook.bindPlayer(mSimPlayer);
		hook.bindPlayListener(mOnUIPlayListenerImpl);
		hook.bindEventBus(strategyEventBus);
		{
			// Only strategies that supply a non-null observer receive user behavior events.
			IBehaviorObserver eventObserver = hook.getEventObserver();
			if (eventObserver != null) {
				userBehaviorService.subscribe(eventObserver);
			}
		}
		playerHooks.add(hook);
		return this;
	}

	@Override
	public void appendPlayList(List<IPlayRequest> list) {
		for (IStrategy playerHook : playerHooks) {
			playerHook.appendPlayList(list);
		}
	}

	@Override
	public void attach(IPlayerHost host) {
		for (IStrategy playerHook : playerHooks) {
			playerHook.attach(host);
		}
	}

	@Override
	public void bindPlayListener(OnUIPlayListenerImpl listener) {
		StrategyUtils.bindPlayListener(this, listener);
	}

	@Override
	public void bindPlayer(ISimPlayer iSimPlayer) {
		StrategyUtils.bindPlayer(this, iSimPlayer);
	}

	@Override
	public void changePlayerHost(IPlayerHost host) {
		for (IStrategy playerHook : playerHooks) {
			playerHook.changePlayerHost(host);
		}
	}

	@Override
	public void clearPlayList(String host) {
		for (IStrategy playerHook : playerHooks) {
			playerHook.clearPlayList(host);
		}
	}

	@Override
	public void detach(IPlayerHost host) {
		for (IStrategy playerHook : playerHooks) {
			playerHook.detach(host);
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
		// The same service that the strategies' observers were subscribed to in addStrategy.
		return userBehaviorService;
	}

	@Override
	public void pause() {
		for (IStrategy playerHook : playerHooks) {
			playerHook.pause();
		}
	}

	@Override
	public void play(IPlayRequest iPlayRequest) {
		for (IStrategy playerHook : playerHooks) {
			playerHook.play(iPlayRequest);
		}
	}

	@Override
	public void preAttach(IPlayerHost host) {
		StrategyUtils.attachPlayerHost(this, host);
	}

	@Override
	public void release() {
		// Each strategy releases before the list is cleared; a strategy added after this point
		// would be bound to a null player and listener.
		for (IStrategy playerHook : playerHooks) {
			playerHook.release();
		}
		playerHooks.clear();
		mOnUIPlayListenerImpl = null;
		mSimPlayer = null;
	}

	@Override
	public void removePlayList(List<IPlayRequest> list) {
		for (IStrategy playerHook : playerHooks) {
			playerHook.removePlayList(list);
		}
	}

	@Override
	public void resume() {
		for (IStrategy playerHook : playerHooks) {
			playerHook.resume();
		}
	}

	@Override
	public void setPlayList(String host, List<IPlayRequest> list) {
		for (IStrategy playerHook : playerHooks) {
			playerHook.setPlayList(host, list);
		}
	}
	@Override
	public void stop() {
		for (IStrategy playerHook : playerHooks) {
			playerHook.stop();
		}
	}

	@Override
	public void strategyPause() {
		for (IStrategy playerHook : playerHooks) {
			playerHook.strategyPause();
		}
	}

	@Override
	public void strategyResume() {
		for (IStrategy playerHook : playerHooks) {
			playerHook.strategyResume();
		}
	}
}
