/*
 * Times the first play on a pre-created player, measuring each step from the moment
 * onPrepareBeforePlay runs. onPreCreatePlayer marks the player, and the next onPrepareBeforePlay
 * turns that mark into an armed state with a start time. While armed, set-surface, start, first
 * pause, prepared and render-start events report their offsets to the listener. Render start or
 * release disarms it.
 */
package com.ss.android.ugc.aweme.player.sdk.impl.util;

import android.os.SystemClock;
import android.view.Surface;

import com.ss.android.ugc.aweme.player.sdk.PlayerLog;
import com.ss.android.ugc.aweme.player.sdk.api.IPrePrepareEventTimeListener;
import com.ss.ttvideoengine.TTVideoEngine;
import com.ss.ttvideoengine.VideoEngineCallback;

import java.util.Map;

public class EnginePrePrepareEventTimeHelper extends BaseTTPlayerHelper {
    private long mPrepareBeginTimeOnPrepare;
    private long mSetSurfaceEndTimeOnPrepare;
    private long mStartEndTimeOnPrepare;
    private long mPauseEndTimeOnPrepare;

    private IPrePrepareEventTimeListener mPrePrepareEventTimeListener;
    /**
     * Armed by onPrepareBeforePlay after a pre-create and cleared at render start or release;
     * every report below requires it.
     */
    private boolean mUseInitPlayerPrepare;
    /**
     * Pending pre-create mark, consumed by the next onPrepareBeforePlay.
     */
    private boolean mUseInitPlayer;

    public EnginePrePrepareEventTimeHelper(ITTPlayerInfoProvider playerInfo) {
        super(playerInfo);
    }

    /**
     * True only between onPreCreatePlayer and the following prepare or release.
     */
    public boolean isUseInitPlayer(){
        return mUseInitPlayer;
    }


    @Override
    public void onAfterEnsurePlayer() {
        MBaseTTVideoEngine player = playerInfo.getPlayer();
        if (player == null) {
            return;
        }
        player.registerVideoEngineCallback(new VideoEngineCallback() {
            @Override
            public void onPrepared(TTVideoEngine ttVideoEngine) {
                // Can report more than once if prepared fires again before the first render start.
                if (mUseInitPlayerPrepare) {
                    long prepareTime = SystemClock.elapsedRealtime() - mPrepareBeginTimeOnPrepare;
                    if (mPrePrepareEventTimeListener != null) {
                        mPrePrepareEventTimeListener.onPreparedTime(prepareTime);
                        mPrePrepareEventTimeListener.onPreRenderEnd();
                    }
                }
            }

            @Override
            public void onRenderStart(TTVideoEngine ttVideoEngine) {
                if (mUseInitPlayerPrepare) {
                    // Disarmed first, so only the first render start after arming is reported.
                    mUseInitPlayerPrepare = false;
                    long renderTime = SystemClock.elapsedRealtime() - mPrepareBeginTimeOnPrepare;
                    if (mPrePrepareEventTimeListener != null) {
                        mPrePrepareEventTimeListener.onRenderStartTime(renderTime);
                        mPrePrepareEventTimeListener.onPlayRenderStart();
                    }
                }
            }
        });
    }

    @Override
    public void onAfterPause() {
        // The pause offset is never reset to 0, so only the first pause during an armed play is
        // ever reported by this helper.
        if (mUseInitPlayerPrepare && mPauseEndTimeOnPrepare == 0) {
            //只记录第一次暂停
            mPauseEndTimeOnPrepare = SystemClock.elapsedRealtime() - mPrepareBeginTimeOnPrepare;
            if (mPrePrepareEventTimeListener != null) {
                mPrePrepareEventTimeListener.onPauseEndTime(mPauseEndTimeOnPrepare);
            }
        }
    }

    @Override
    public void onAfterRelease() {
        mUseInitPlayer = false;
        mUseInitPlayerPrepare = false;
    }

    @Override
    public void onAfterStart() {
        if (mUseInitPlayerPrepare) {
            // The set-surface offset sent with it was captured earlier by onBeforeSetSurface; it
            // stays 0 if no surface was set while armed.
            mStartEndTimeOnPrepare = SystemClock.elapsedRealtime() - mPrepareBeginTimeOnPrepare;
            if (mPrePrepareEventTimeListener != null) {
                mPrePrepareEventTimeListener.onSetSurfaceEndTime(mSetSurfaceEndTimeOnPrepare);
                mPrePrepareEventTimeListener.onStartEndTime(mStartEndTimeOnPrepare);
                mPrePrepareEventTimeListener.onPlayStart();
            }
        }
    }

    @Override
    public void onBeforeSetSurface(Surface surface) {
        if (mUseInitPlayerPrepare) {
            // Stored rather than reported, so it reaches the listener on the next armed start.
            mSetSurfaceEndTimeOnPrepare = SystemClock.elapsedRealtime() - mPrepareBeginTimeOnPrepare;
            if (mPrePrepareEventTimeListener != null) {
                mPrePrepareEventTimeListener.onPlaySetSurface();
            }
        }
    }

    @Override
    public void onPreCreatePlayer() {
        mUseInitPlayer = true;
    }

    @Override
    public void onPrepareBeforePlay(Map<String, Object> playInfo) {
        if (mUseInitPlayer) {
            mUseInitPlayerPrepare = true;
            mPrepareBeginTimeOnPrepare = SystemClock.elapsedRealtime();
        }
        // Cleared whether or not it armed timing, so one pre-create affects only one prepare.
        mUseInitPlayer = false;
    }

    public void setPrePrepareEventTimeListener(IPrePrepareEventTimeListener listener) {
        if (listener != mPrePrepareEventTimeListener) {
            this.mPrePrepareEventTimeListener = listener;
            PlayerLog.d("TTPlayer", "EnginePrePrepareEventTimeHelper：setPrePrepareEventTimeListener listener  = " + listener);
        }
    }
}
