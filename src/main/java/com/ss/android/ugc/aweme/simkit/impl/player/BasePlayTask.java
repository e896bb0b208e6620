/*
 * Bundles a player, a surface holder and a play request into a Runnable whose run does nothing, so
 * running a plain instance has no effect; the three values stay reachable through protected fields
 * and getters.
 */
package com.ss.android.ugc.aweme.simkit.impl.player;

import com.ss.android.ugc.aweme.simkit.api.IPlayRequest;
import com.ss.android.ugc.aweme.video.simplayer.ISimPlayer;

public class BasePlayTask implements Runnable {

    protected ISimPlayer simPlayer;

    protected ISurfaceHolder surfaceHolder;

    protected IPlayRequest playRequest;

    /**
     * Stores the three references as given, with no null checks.
     */
    public BasePlayTask(ISimPlayer simPlayer, ISurfaceHolder surfaceHolder,
            IPlayRequest playRequest) {
        this.simPlayer = simPlayer;
        this.surfaceHolder = surfaceHolder;
        this.playRequest = playRequest;
    }

    /**
     * Empty body; work only happens where a subclass overrides it.
     */
    @Override
    public void run() {

    }

    public IPlayRequest getPlayRequest() {
        return playRequest;
    }

    public ISimPlayer getSimPlayer() {
        return simPlayer;
    }

    public ISurfaceHolder getSurfaceHolder() {
        return surfaceHolder;
    }
}
