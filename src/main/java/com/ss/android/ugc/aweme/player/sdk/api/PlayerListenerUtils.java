/*
 * Static notify helpers for IPlayer.IPlayerListener, one per player event: buffered percent,
 * prepared, start, pause, stop, completion, release, loading, frame rendered, failure, info and
 * volume changes, and internal events. Every method here has an empty body and reads neither the
 * listener nor its other arguments. So a call reaches no listener, and a null listener raises no
 * exception.
 */
package com.ss.android.ugc.aweme.player.sdk.api;

import java.util.Map;

import org.json.JSONObject;

public final class PlayerListenerUtils {

  public static void notifyBufferedPercent(IPlayer.IPlayerListener listener, final long fileSize, int percentage) {
  }

  public static void notifyPlayCompleted(IPlayer.IPlayerListener listener) {
  }

  public static void notifyFrameRendered(IPlayer.IPlayerListener listener, int type, final long firstTime, final long secondTime, Map extraData) {
  }

  public static void notifyPlayFailed(IPlayer.IPlayerListener listener, int errorCode, int extraCode, final String message) {
  }

  public static void notifyPlayPause(IPlayer.IPlayerListener listener) {
  }

  public static void notifyPlayPrepared(IPlayer.IPlayerListener listener) {
  }

  public static void notifyInternalEvent(IPlayer.IPlayerListener listener, int event, final JSONObject data) {
  }

  public static void notifyPlayStart(IPlayer.IPlayerListener listener) {
  }

  public static void notifyPlayRelease(IPlayer.IPlayerListener listener) {
  }

  public static void notifyPlayStop(IPlayer.IPlayerListener listener) {
  }

  @Deprecated
  public static void notifyRenderReady(IPlayer.IPlayerListener listener) {
  }

  public static void notifyLoading(IPlayer.IPlayerListener listener, boolean loading) {
  }

  public static void notifyInfoChanged(IPlayer.IPlayerListener listener, int infoType, final float currentInfo) {
  }

  public static void notifyVolumeChanged(IPlayer.IPlayerListener listener, float volume) {
  }
}
