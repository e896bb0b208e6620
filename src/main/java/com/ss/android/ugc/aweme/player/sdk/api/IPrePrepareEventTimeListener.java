/*
 * Callbacks marking timing points around surface setup, start, pause, pre-create and pre-render;
 * the long-argument methods carry a time, and the pre-create pair carry preCreateLimitMs.
 */
package com.ss.android.ugc.aweme.player.sdk.api;

public interface IPrePrepareEventTimeListener {

    void onPlaySetSurface();

    void onPlayStart();

    void onPauseEndTime(long time);

    void onRenderStartTime(long time);

    void onStartEndTime(long time);

    void onSetSurfaceEndTime(long time);

    void onPreCreateStart(int preCreateLimitMs);

    void onPreCreateEnd(int preCreateLimitMs);

    void onPreRenderStart();

    void onPreRenderEnd();

    void onPlayRenderStart();

    void onPreparedTime(long time);
}
