/*
 * Declares the contract for a video player: integer lifecycle and pre-render state codes, playback
 * control (prepare, start, pause, resume, stop, release, seek), surface and display binding,
 * listener and callback registration, subtitle and audio-track switching, and queries for
 * position, duration, volume, resolution and decoding. Callers read the lifecycle with getState
 * and can turn the code into a name with SimplifyPlayerUtils.getStateName. The pre-render codes
 * live in their own range, and SimplifyPlayerUtils.getPreRenderStateFor returns one of them.
 * SimplifyPlayerUtils and its sibling helper classes build on the player, listener and callback
 * types named here.
 */
package com.ss.android.ugc.aweme.player.sdk.api;

import android.os.Bundle;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.ss.android.ugc.aweme.player.sdk.model.IResolution;
import com.ss.android.ugc.playerkit.api.IEventListener;
import com.ss.android.ugc.playerkit.model.EffectInfo;
import com.ss.android.ugc.playerkit.model.PlayerConfig;
import com.ss.android.ugc.playerkit.model.PrepareData;

import org.json.JSONObject;

public interface ISimplifyPlayer {

  /**
   * Lifecycle codes run reset 0, prepare 1, prepared 2, start 3, resume 4, pause 5, stop 6,
   * release 7, though they are declared out of that order. SimplifyPlayerUtils.getStateName maps
   * each back to a name, so 4 gives "Resume", and any other int gives "Unknown".
   */
  int STATE_RESET = 0, STATE_PAUSE = 5, STATE_START = 3, STATE_PREPARE = 1, STATE_RELEASE = 7, STATE_RESUME = 4, STATE_STOP = 6, STATE_PREPARED = 2;

  /**
   * Pre-render codes start at 100, so they never overlap the lifecycle codes 0 to 7. Passing one,
   * for example 101, to getStateName yields "Unknown".
   */
  int PRE_RENDER_STATE_NONE = 100, PRE_RENDER_STATE_DOING = 101, PRE_RENDER_STATE_FINISH = 102;

  /**
   * Returns one of the STATE_ codes above, which SimplifyPlayerUtils.getStateName can turn into a
   * name.
   */
  int getState();

  void setRadioModeEnable(boolean radioModeEnable);

  void bindViewType(int viewType);

  void setVolume(float left, float right);

  void setEventListener(IEventListener eventListener);

  void initDecoder();

  void updateSubtitles(boolean checked);

  void init();

  void updatePlayProgress();

  void setPlaySpeed(float playSpeed);

  void setLogListener(ILogObtainListener logListener);

  void pause();

  void setExternalLog(String externalLog);

  void setPrepareTimeInfoCallback(IPrepareTimeInfoCallback callback);

  void setPlayInfoCallback(IPlayInfoCallback callback);

  void addSubtitleLanguage(int id, JSONObject language);

  /**
   * Both this and initNextSession take an IPrePrepareEventTimeListener; initNextSession adds an
   * isForceInit flag.
   */
  void preCreateAheadSession(IPrePrepareEventTimeListener listener);

  void setPrePrepareEventTimeListener(IPrePrepareEventTimeListener listener);

  boolean isPlaybackUsedSR();

  boolean isMute();

  void resetPlaySessionWhenUsingAccelerateAgain();

  void release();

  void setMonitor(IMonitor monitor);

  long getCurrentPosition();

  void setLoop(boolean isLoop);

  void initNextSession(IPrePrepareEventTimeListener listener, boolean isForceInit);

  void stopSamplePlayProgress();

  void setOnUIPlayListener(OnUIPlayListener listener);

  /**
   * Takes a listener to test, alongside setOnUIPlayListener and getOnUIPlayListener, which set and
   * return the registered one.
   */
  boolean isCurrentPlayListener(OnUIPlayListener listener);

  void stop();

  void clearStatus();

  boolean supportHevcPlayback();

  OnUIPlayListener getOnUIPlayListener();

  void switchSubtitlesLaunage(int id);

  void switchAudioLanguage(int id);

  void nextPrepare(PrepareData prepareData);

  boolean isLoading();

  void setAudioInfoListener(IAudioInfoListener listener);

  void setSubInfoListener(ISubInfoListener listener);

  void configResolution(IResolution resolution);

  /**
   * The position is passed as a float, while getCurrentPosition and getDuration report long
   * values.
   */
  void seekTo(float fraction);

  IPlayer.VideoInfo getVideoInfo();

  void configLayoutParams(int layoutType, Bundle param);

  void sleep();

  int getWatchedDuration();

  boolean isOSPlayer();

  /**
   * Overloaded at adjustPlayerKernelThreadPriority(int): this one takes the IPlayer.Priority enum,
   * the other a raw int priority.
   */
  void adjustPlayerKernelThreadPriority(IPlayer.Priority priority);

  long getDuration();

  void setDisplay(SurfaceHolder holder);

  void setNorPrepareEventTimeListener(INorPrepareEventTimeListener listener);

  float getVolume();

  /**
   * Sits beside getVolume. SimplifyPlayerUtils.getPlayerVolume reads getVolume, not this method,
   * so the two can be told apart only by their implementations.
   */
  float getPlayerVolume();

  void resetAcceleratePlaySession();

  int getPreRenderState(String playSessionId);

  void setEffect(EffectInfo effectInfo);

  boolean isSameVideo(String content1, String content2);

  /**
   * One of three ways to hand over an output target, with setSurface and
   * setDisplay(SurfaceHolder).
   */
  void setSurfaceDirectly(Surface surface);

  boolean isSuperResOpened();

  float getInfo(@IPlayer.PlayInfo int infoType);

  void render();

  void configGaussianParams(Bundle param);

  /**
   * Overload of resume() that also takes a reason string.
   */
  void resume(String reason);

  void configSuperResolution(boolean isSuperResolution);

  void configCropParams(boolean render, Bundle param);

  /**
   * Samples progress without an interval argument; startSamplePlayProgress(int) takes the interval
   * in milliseconds, and stopSamplePlayProgress ends sampling.
   */
  void startSamplePlayProgress();

  IResolution getCurrentResolution();

  void adjustPlayerKernelThreadPriority(int playLooperPriority);

  void prepare(PrepareData prepareData);

  boolean isError();

  void start();

  boolean isHardWareDecode();

  void setSurface(Surface surface);

  String getSubtitleContentInfo(int infoType);

  int getPlayingLoopCount();

  boolean isPaused();

  boolean isStopped();

  String getVersion();

  IPlayer.VideoMediaMeta getVideoMediaMeta();

  IResolution[] getSupportedResolutions();

  String getPlayingUrl();

  void setAudioProcessorListener(IAudioProcessorListener listener);

  void resume();

  PlayerConfig.Type getPlayerType();

  <T> T execCommand(PlayerCommand<T> command);

  void startSamplePlayProgress(int timeIntervalInMs);

  void setViewSize(int width, int height);

  boolean isPlaying();
}
