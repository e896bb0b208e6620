/*
 * Base lifecycle observer for the TT player. Each observer callback and each Moc map getter
 * forwards to a static default in TTPlayerObserverDefaults or TTPlayerMocDefaults, passing this
 * instance, so subclasses override only the hooks they need. Subclasses share the player info
 * provider, a main-thread handler, and the isEnsurePlayerOpt check.
 */
package com.ss.android.ugc.aweme.player.sdk.impl.util;

import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import com.ss.android.ugc.playerkit.exp.PlayerSettingCenter;
import com.ss.android.ugc.playerkit.model.PlayerConfig;

import java.util.Map;

public class BaseTTPlayerHelper implements ITTPlayerInfoProvider.TTPlayerObserver {
    public static final String TAG = "TTPlayer";
    /**
     * Set once in the constructor. It supplies the player config that isEnsurePlayerOpt reads.
     */
    protected final ITTPlayerInfoProvider playerInfo;

    /**
     * Bound to the main looper when the object is built, so anything posted to it runs on the main
     * thread whichever thread the callback arrives on. It is protected and not final, so a
     * subclass can swap it.
     */
    protected Handler mainHandler = new Handler(Looper.getMainLooper());

    public BaseTTPlayerHelper(ITTPlayerInfoProvider playerInfo) {
        this.playerInfo = playerInfo;
    }

    /**
     * Passing this lets the static default see the subclass's state and overrides, not just this
     * base class.
     */
    @Override
    public Map getDebugInfoMap() {
        return TTPlayerMocDefaults.getDebugInfoMap(this);
    }

    @Override
    public Map getMocMapOnVideoBlock() {
        return TTPlayerMocDefaults.getMocMapOnVideoBlock(this);
    }

    @Override
    public Map getMocMapOnVideoFail() {
        return TTPlayerMocDefaults.getMocMapOnVideoFail(this);
    }

    @Override
    public Map getMocMapOnVideoPlayEnd() {
        return TTPlayerMocDefaults.getMocMapOnVideoPlayEnd(this);
    }

    @Override
    public Map getMocMapOnVideoPlayQuality() {
        return TTPlayerMocDefaults.getMocMapOnVideoPlayQuality(this);
    }

    /**
     * The ordering value is left to the defaults helper. Overriding it changes this observer's
     * reported order.
     */
    @Override
    public int getOrder() {
        return TTPlayerObserverDefaults.getOrder(this);
    }

    /**
     * True only when the global setting is on and the current config type is TT_CONFIG_OPT. For
     * example, the setting on with any other type gives false. The && short-circuits, so the
     * player config is not read while the setting is off.
     */
    protected boolean isEnsurePlayerOpt() {
        return PlayerSettingCenter.INSTANCE.getEnableEnsurePlayerOpt()
            && playerInfo.getPlayerConfig().getType() == PlayerConfig.Type.TT_CONFIG_OPT;
    }

    /**
     * The after-hooks below pair with the before-hooks further down. Each forwards only this
     * instance and its argument.
     */
    @Override
    public void onAfterEnsurePlayer() {
        TTPlayerObserverDefaults.onAfterEnsurePlayer(this);
    }

    @Override
    public void onAfterPause() {
        TTPlayerObserverDefaults.onAfterPause(this);
    }

    @Override
    public void onAfterRelease() {
        TTPlayerObserverDefaults.onAfterRelease(this);
    }

    /**
     * The flag is forwarded unchanged to the matching default, as onBeforeReset does.
     */
    @Override
    public void onAfterReset(boolean flag) {
        TTPlayerObserverDefaults.onAfterReset(this, flag);
    }

    @Override
    public void onAfterSetSurface(Surface surface) {
        TTPlayerObserverDefaults.onAfterSetSurface(this, surface);
    }

    @Override
    public void onAfterStart() {
        TTPlayerObserverDefaults.onAfterStart(this);
    }

    @Override
    public void onAfterStop() {
        TTPlayerObserverDefaults.onAfterStop(this);
    }

    @Override
    public void onBeforeEnsurePlayer() {
        TTPlayerObserverDefaults.onBeforeEnsurePlayer(this);
    }

    @Override
    public void onBeforePause() {
        TTPlayerObserverDefaults.onBeforePause(this);
    }

    @Override
    public void onBeforeRelease() {
        TTPlayerObserverDefaults.onBeforeRelease(this);
    }

    @Override
    public void onBeforeReset(boolean flag) {
        TTPlayerObserverDefaults.onBeforeReset(this, flag);
    }

    @Override
    public void onBeforeSetSurface(Surface surface) {
        TTPlayerObserverDefaults.onBeforeSetSurface(this, surface);
    }

    @Override
    public void onBeforeStart() {
        TTPlayerObserverDefaults.onBeforeStart(this);
    }

    @Override
    public void onBeforeStop() {
        TTPlayerObserverDefaults.onBeforeStop(this);
    }

    @Override
    public void onPreCreatePlayer() {
        TTPlayerObserverDefaults.onPreCreatePlayer(this);
    }

    /**
     * The same map object is handed to the default, so any entries that the default or an
     * overriding subclass adds go back to the caller.
     */
    @Override
    public void onPrepareAfterPlay(Map<String, Object> map) {
        TTPlayerObserverDefaults.onPrepareAfterPlay(this, map);
    }

    @Override
    public void onPrepareBeforePlay(Map<String, Object> map) {
        TTPlayerObserverDefaults.onPrepareBeforePlay(this, map);
    }

    @Override
    public void onPrepareImmediately() {
        TTPlayerObserverDefaults.onPrepareImmediately(this);
    }

    /**
     * The only seek-related hook here. It forwards with no position argument.
     */
    @Override
    public void onSeekStart() {
        TTPlayerObserverDefaults.onSeekStart(this);
    }
}
