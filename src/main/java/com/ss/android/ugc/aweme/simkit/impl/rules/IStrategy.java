/*
 * The contract each strategy offers its manager: binding calls for the player and the play
 * listener, host lifecycle calls, play-list edits and playback commands, plus three getters
 * through which a strategy exposes listeners or observers to register.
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

public interface IStrategy {
    /**
     * BaseStrategy returns null from all three getters; subclasses override the ones they supply.
     */
    IBehaviorObserver getEventObserver();

    IPlayListener getPlayListener();

    IUserBehavior getUserBehavior();

    void appendPlayList(List<IPlayRequest> list);

    void attach(IPlayerHost host);

    void bindPlayListener(OnUIPlayListenerImpl listener);

    void bindPlayer(ISimPlayer iSimPlayer);

    void changePlayerHost(IPlayerHost host);

    void clearPlayList(String host);

    void detach(IPlayerHost host);







    void pause();

    void play(IPlayRequest iPlayRequest);

    void preAttach(IPlayerHost host);

    /**
     * In BaseStrategy, release drops every binding, so calls after it find a null player, listener
     * and bus.
     */
    void release();

    void removePlayList(List<IPlayRequest> list);

    void resume();

    void setPlayList(String host, List<IPlayRequest> list);

    void stop();

    void strategyPause();

    void strategyResume();
}
