/*
 * Host, play, resume and bus-event calls are null-checked pass-throughs to a binder built on the
 * player given to bindPlayer, or to no binder when that player is null. Pause, stop and play-list
 * calls stay BaseStrategy's no-ops. On the bus, only TriggerPreRenderEvent, which pre-renders its
 * params, and NewPageEvent, which begins a new page, are acted on. release leaves the bus first
 * and then frees the binder.
 */
package com.ss.android.ugc.aweme.simkit.impl.rules;

import com.ss.android.ugc.aweme.simkit.api.IPlayRequest;
import com.ss.android.ugc.aweme.simkit.api.IPlayerHost;
import com.ss.android.ugc.aweme.simkit.impl.rules.eventbus.IStrategyEvent;
import com.ss.android.ugc.aweme.simkit.impl.rules.eventbus.NewPageEvent;
import com.ss.android.ugc.aweme.simkit.impl.rules.eventbus.TriggerPreRenderEvent;
import com.ss.android.ugc.aweme.simkit.impl.strategy.prerender.PlayerHostBinder;
import com.ss.android.ugc.aweme.video.simplayer.ISimPlayer;

/**
 * PlayerHookManager's playing hook: host, play and pre-render calls go to a PlayerHostBinder made
 * for the bound player. Calls before bindPlayer are dropped.
 */
@Deprecated
public class NormalPlayHook extends BaseStrategy {
    private PlayerHostBinder playerHostBinder;

    @Override
    public void bindPlayer(ISimPlayer iSimPlayer) {
        super.bindPlayer(iSimPlayer);
        // A null player leaves no binder, so every later call is a no-op until a non-null player
        // is bound.
        playerHostBinder = iSimPlayer == null ? null : new PlayerHostBinder(iSimPlayer);
    }

    @Override
    public void attach(IPlayerHost host) {
        if (playerHostBinder != null) {
            playerHostBinder.attach(host);
        }
    }

    @Override
    public void preAttach(IPlayerHost host) {
        if (playerHostBinder != null) {
            playerHostBinder.preAttach(host);
        }
    }

    @Override
    public void changePlayerHost(IPlayerHost host) {
        if (playerHostBinder != null) {
            playerHostBinder.changePlayerHost(host);
        }
    }

    @Override
    public void detach(IPlayerHost host) {
        if (playerHostBinder != null) {
            playerHostBinder.detach(host);
        }
    }

    @Override
    public void play(IPlayRequest iPlayRequest) {
        if (playerHostBinder != null) {
            playerHostBinder.play(iPlayRequest);
        }
    }

    @Override
    public void resume() {
        if (playerHostBinder != null) {
            playerHostBinder.resume();
        }
    }

    @Override
    public void onReceiveEvent(IStrategyEvent event) {
        if (playerHostBinder == null) {
            return;
        }
        // Events are matched by type, and any other event on the shared bus is ignored.
        if (event instanceof TriggerPreRenderEvent) {
            playerHostBinder.preRender(((TriggerPreRenderEvent) event).getParams());
        } else if (event instanceof NewPageEvent) {
            playerHostBinder.beginNewPage();
        }
    }

    @Override
    public void release() {
        // super.release unsubscribes from the bus first, so no pre-render event reaches the binder
        // while it is released.
        super.release();
        if (playerHostBinder != null) {
            playerHostBinder.release();
            playerHostBinder = null;
        }
    }

    @Override
    public boolean strategyEnabled() {
        return true;
    }
}
