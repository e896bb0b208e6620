/*
 * Declares how play sessions are managed: sessions can be created ahead of time, sped up by
 * pre-creating and pre-rendering, then prepared and started with PrepareData. It also exposes the
 * current session, mute and audio focus.
 */
package com.ss.android.ugc.aweme.player.sdk.psmv3;

import android.os.HandlerThread;
import com.ss.android.ugc.aweme.player.sdk.api.IPlayInfoCallback;
import com.ss.android.ugc.aweme.player.sdk.api.IPrePrepareEventTimeListener;
import com.ss.android.ugc.aweme.player.sdk.api.IPrepareTimeInfoCallback;
import com.ss.android.ugc.aweme.player.sdk.api.OnUIPlayListener;
import com.ss.android.ugc.aweme.player.sdk.v3.PlaySession;
import com.ss.android.ugc.playerkit.model.PrepareData;

public interface IPlaySessionManager {
    PlaySession createForPrecreateNextSession();

    PlaySession createForPrecreateSession();

    PlaySession getCurrentSession();

    /**
     * Returns an int pre-render state for the session under the given key; implementations define
     * the codes.
     */
    int getPreRenderState(String key);

    void clean();


    /**
     * Pre-creation reports its timing events to this listener, while pre-rendering and preparing
     * report prepare times to their callback.
     */
    void preCreateAccelerateSession(IPrePrepareEventTimeListener prePrepareTimeListener);

    void preRenderAccelerateSession(PrepareData data, IPrepareTimeInfoCallback prepareTimeInfoCallback);

    void prepareSession(PrepareData data, IPrepareTimeInfoCallback prepareTimeInfoCallback);

    void release();

    void releaseBackgroundSession();

    void requestAudioFocus();

    void resetAccelerateSession();

    void setMute(boolean isMute);

    void setPlayerCreateCallback(IPlayInfoCallback createCallback);

    void startSession(PrepareData data, OnUIPlayListener onUIPlayListener, IPrepareTimeInfoCallback prepareTimeInfoCallback);
}
