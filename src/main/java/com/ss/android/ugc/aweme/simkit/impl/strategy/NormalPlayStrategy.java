/*
 * Routes player-host lifecycle calls, play requests and pre-render events to a PlayerHostBinder
 * that is created around the bound player. The strategy manager calls bindPlayer before
 * bindPlayListener. bindPlayListener builds a HardwareDecodeAfterSoftwareBlockIssue from the
 * player and the binder, registers it as a play listener, and hands the binder the pre-render
 * listener given at construction. Until bindPlayer runs, every delegating method returns without
 * doing anything. release removes that play listener and releases the binder.
 */
package com.ss.android.ugc.aweme.simkit.impl.strategy;

import com.ss.android.ugc.aweme.player.sdk.api.OnPreRenderListener;
import com.ss.android.ugc.aweme.simkit.api.IPlayRequest;
import com.ss.android.ugc.aweme.simkit.api.IPlayerHost;
import com.ss.android.ugc.aweme.simkit.impl.player.OnUIPlayListenerImpl;
import com.ss.android.ugc.aweme.simkit.impl.rules.BaseStrategy;
import com.ss.android.ugc.aweme.simkit.impl.rules.eventbus.IStrategyEvent;
import com.ss.android.ugc.aweme.simkit.impl.rules.eventbus.NewPageEvent;
import com.ss.android.ugc.aweme.simkit.impl.rules.eventbus.TriggerPreRenderEvent;
import com.ss.android.ugc.aweme.simkit.impl.strategy.prerender.PlayerHostBinder;
import com.ss.android.ugc.aweme.simkit.impl.strategy.prerender.fix.HardwareDecodeAfterSoftwareBlockIssue;
import com.ss.android.ugc.aweme.video.simplayer.ISimPlayer;

public class NormalPlayStrategy extends BaseStrategy {

    /**
     * The listener is only stored here; it reaches the binder in bindPlayListener, once a binder
     * exists.
     */
    public NormalPlayStrategy(OnPreRenderListener onPreRenderListener) {
        this.onPreRenderListener = onPreRenderListener;
    }

    private static final String TAG = "NormalPlayStrategy";
    private HardwareDecodeAfterSoftwareBlockIssue hardwareDecodeAfterSoftwareBlockIssue;
    private PlayerHostBinder playerHostBinder;
    private OnUIPlayListenerImpl mOnUIPlayListenerImpl;
    private OnPreRenderListener onPreRenderListener;
    @Override
    public void attach(IPlayerHost playerHost) {
        if(playerHostBinder == null) {
            return;
        }
        playerHostBinder.attach(playerHost);
    }

    @Override
    public void bindPlayListener(OnUIPlayListenerImpl onUIPlayListener) {
        this.mOnUIPlayListenerImpl = onUIPlayListener;
        // Relies on simPlayer and playerHostBinder being set by bindPlayer; playerHostBinder is
        // still null if bindPlayer has not run yet.
        hardwareDecodeAfterSoftwareBlockIssue = new HardwareDecodeAfterSoftwareBlockIssue(simPlayer, playerHostBinder);
        onUIPlayListener.addPlayListener(hardwareDecodeAfterSoftwareBlockIssue);

        if(playerHostBinder != null) {
            playerHostBinder.setOnPreRenderListener(onPreRenderListener);
        }
    }

    @Override
    public void bindPlayer(ISimPlayer player) {
        this.simPlayer = player;
        // Each call creates a new binder that replaces any earlier one; the old binder is not
        // released here.
        playerHostBinder = new PlayerHostBinder(player);
    }

    @Override
    public void changePlayerHost(IPlayerHost playerHost) {
        if(playerHostBinder == null) {
            return;
        }
        playerHostBinder.changePlayerHost(playerHost);
    }

    @Override
    public void detach(IPlayerHost playerHost) {
        if(playerHostBinder == null) {
            return;
        }
        playerHostBinder.detach(playerHost);
    }

    @Override
    public void onReceiveEvent(IStrategyEvent iStrategyEvent) {
        if(playerHostBinder == null) {
            return;
        }
        // Only pre-render triggers and new-page events are acted on; any other event type is
        // ignored.
        if(iStrategyEvent instanceof TriggerPreRenderEvent) {
            playerHostBinder.preRender(((TriggerPreRenderEvent) iStrategyEvent).getParams());
        }else if(iStrategyEvent instanceof NewPageEvent) {
            playerHostBinder.beginNewPage();
        }
    }

    @Override
    public void play(IPlayRequest request) {
        if(playerHostBinder == null) {
            return;
        }
        playerHostBinder.play(request);
    }

    @Override
    public void preAttach(IPlayerHost playerHost) {
        if(playerHostBinder == null) {
            return;
        }
        playerHostBinder.preAttach(playerHost);
    }

    @Override
    public void release() {
        super.release();
        // mOnUIPlayListenerImpl is set only by bindPlayListener, so this guard skips listener
        // removal when that method never ran.
        if(mOnUIPlayListenerImpl != null) {
            mOnUIPlayListenerImpl.removePlayListener(hardwareDecodeAfterSoftwareBlockIssue);
        }
        if(playerHostBinder != null) {
            playerHostBinder.release();
        }
    }


    @Override
    public void resume() {
        if(playerHostBinder == null) {
            return;
        }
        playerHostBinder.resume();
    }

    @Override
    public boolean strategyEnabled() {
        // Always enabled, so the manager's registerStrategy never skips this strategy.
        return true;
    }

}
