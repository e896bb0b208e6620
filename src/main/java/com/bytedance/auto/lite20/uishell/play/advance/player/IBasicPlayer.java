/*
 * Player contract for one FeedItemModel at a time. playMedia hands it the media, and play, pause,
 * stop, replay, seekTo, speed and resolution control it. Getters report state, position, duration
 * and buffering. It also carries report parameters, the auto-play flag, the render Surface and
 * audio focus release.
 */
package com.bytedance.auto.lite20.uishell.play.advance.player;

import android.view.Surface;

import com.bytedance.auto.lite20.uishell.data.FeedItemModel;
import com.ss.ttvideoengine.Resolution;

import java.util.Map;

public interface IBasicPlayer {

  FeedItemModel getPlayingMedia();

  void playMedia(FeedItemModel media, int thumbnailWidthHeightRatio);

  boolean isTrials();

  /**
   * 播放器是否已经 prepare，可以调用 play
   */
  boolean hasPrepared();

  boolean hasPlayerPrepared();

  boolean isAudioFocus();

  PlayState getPlayState();

  void play();

  void pause();

  boolean isPlaying();

  void stop();

  void replay();

  void reset();

  void release();

  void seekTo(int duration);

  int getBufferedProgress();

  int getPosition();

  int getDuration();

  float getSpeed();

  void setSpeed(float speed);

  Resolution[] getSupportResolutions();

  void setResolution(Resolution resolution);

  Resolution getResolution();

  /**
   * Accepts a map with any value type, while getDataReportParams hands back a Map<String, Object>.
   */
  void setDataReportParams(Map<String, ? extends Object> params);

  Map<String, Object> getDataReportParams();

  void setAutoPlay(boolean isAutoPlay);

  void setSurface(Surface surface);

  void abandonAudioFocus();
}
