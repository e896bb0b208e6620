/*
 * Gives helper classes read access to one player's state, namely the source id, config, engine,
 * int and object option tables, dubbed-info list and listener, plus a way to run player commands,
 * and defines the observer and reporting contracts helpers implement.
 */
package com.ss.android.ugc.aweme.player.sdk.impl.util;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.Surface;

import com.ss.android.ugc.aweme.player.sdk.api.IPlayer;
import com.ss.android.ugc.aweme.player.sdk.api.PlayerCommand;
import com.ss.android.ugc.aweme.player.sdk.impl.MTTVideoEngine;
import com.ss.android.ugc.aweme.player.sdk.model.DubbedInfoModel;
import com.ss.android.ugc.playerkit.model.PlayerConfig;

import java.util.List;
import java.util.Map;

public interface ITTPlayerInfoProvider {

    String getSourceId();

    PlayerConfig getPlayerConfig();

    MTTVideoEngine getPlayer();

    SparseIntArray getOptions();

    SparseArray getObjectOptions();

    List<DubbedInfoModel> getDubbedInfoModelList();

    <T> T execCommand(PlayerCommand<T> command);

    IPlayer.IPlayerListener getPlayerListener();

    /**
     * Hooks a helper receives around engine creation, start, pause, stop, surface changes, seek,
     * reset, prepare and release; every observer is also a TTPlayerMocProvider, so each supplies
     * reporting maps too.
     */
    interface TTPlayerObserver extends TTPlayerMocProvider {

        int getOrder();

        void onPreCreatePlayer();

        void onBeforeEnsurePlayer();

        void onAfterEnsurePlayer();

        void onBeforeStart();

        void onAfterStart();

        void onBeforePause();

        void onAfterPause();

        void onBeforeStop();

        void onAfterStop();

        void onBeforeSetSurface(Surface surface);

        void onAfterSetSurface(Surface surface);

        void onSeekStart();

        void onBeforeReset(boolean fromUser);

        void onAfterReset(boolean fromUser);

        void onPrepareImmediately();

        void onPrepareBeforePlay(Map<String, Object> params);

        void onPrepareAfterPlay(Map<String, Object> params);

        void onBeforeRelease();

        void onAfterRelease();
    }

    /**
     * Each method returns string pairs for one reporting event or for debug display;
     * EngineVolumeBalanceHelper answers two of them with its single mocMap.
     */
    interface TTPlayerMocProvider {

        Map<String, String> getMocMapOnVideoPlayQuality();

        Map<String, String> getMocMapOnVideoBlock();

        Map<String, String> getMocMapOnVideoPlayEnd();

        Map<String, String> getMocMapOnVideoFail();

        Map<String, String> getDebugInfoMap();
    }
}
