/*
 * Declares the single service facade that hosts and the SDK reach through the static get or
 * getInstance, both resolved by SimKitServiceProvider. Beyond init and getConfig, its methods
 * create players and SimKit instances, convert play requests, and expose preloading, bitrate
 * selection and quality, network speed, super resolution, audio focus, radar, global play
 * listeners and app foreground state.
 */
package com.ss.android.ugc.aweme.simkit;

import android.content.Context;

import com.ss.android.ugc.aweme.player.sdk.api.OnUIPlayListener;
import com.ss.android.ugc.aweme.player.sdk.audio.ISimAudioFocusManager;
import com.ss.android.ugc.aweme.simkit.api.IPlayRequest;
import com.ss.android.ugc.aweme.simkit.api.IPlayer;
import com.ss.android.ugc.aweme.simkit.api.IPreLoader;
import com.ss.android.ugc.aweme.simkit.api.ISimRadar;
import com.ss.android.ugc.aweme.simkit.api.ISuperResolutionStrategy;
import com.ss.android.ugc.aweme.simkit.config.player.PlayerParams;
import com.ss.android.ugc.aweme.speedpredictor.api.ISpeedCalculator;
import com.ss.android.ugc.aweme.video.PlayRequest;
import com.ss.android.ugc.lib.video.bitrate.regulator.selector.VideoBitrateSelector;
import com.ss.android.ugc.playerkit.videoview.urlselector.BitrateManager;

/**
 * The SimKit entry point: players, preloading, bitrate selection, audio focus and the config it
 * was initialised with. get() and getInstance() both return the one registered service.
 */
public interface ISimKitService {
    /**
     * Both helpers ask the provider on every call and keep no reference of their own.
     */
    static ISimKitService get() {
        return SimKitServiceProvider.getService();
    }

    static ISimKitService getInstance() {
        return SimKitServiceProvider.getService();
    }

    void init(Context context, ISimKitConfig config);

    ISimKitConfig getConfig();

    IPlayer createPlayer();

    IPlayer createPlayer(PlayerParams params);

    ISimKit createSimKit();

    PlayRequest convertToPlayRequest(IPlayRequest simVideoRequest);

    IPreLoader getPreLoader();

    BitrateManager getBitrateManager();

    VideoBitrateSelector createVideoBitrateSelector();

    int getBitrateQuality();

    void setBitrateQuality(int quality);

    /**
     * ICommonConfig's default speed getter and its setInitialSpeed reach this calculator through
     * get(), so it must be non-null whenever those defaults run.
     */
    ISpeedCalculator getSpeedCalculator();

    /**
     * The speed readings differ in unit and type: an int in kilobytes per second here, and a
     * double in bits per second below.
     */
    int getSpeedInKBps();

    double getRealtimeSpeedInBps();

    long getTotalDownloadBytes();

    ISuperResolutionStrategy getSuperResolutionStrategy();

    ISimAudioFocusManager getSimAudioFocusManager();

    void setAutoAudioFocus(boolean autoFocus);

    ISimRadar getSimRadar();

    ILegacy getLegacy();

    /**
     * Removal takes a listener object, so keep the reference you added in order to remove it
     * later.
     */
    void addGlobalPlayListener(OnUIPlayListener listener);

    void removeGlobalPlayListener(OnUIPlayListener listener);

    void updateAppState(boolean isAppForeground);
}
