/*
 * Links the current session of a play session manager to shared audio focus, lowering that
 * session's volume when focus is lost and restoring it when focus returns. init must run first: it
 * reads the settings that gate everything and registers a window-focus listener, which requests
 * focus again when the window regains focus while the session is playing or loading. Requests and
 * abandons go to SimAudioFocusManager with this helper as owner, and its callbacks come back
 * through simAudioFocusChangeListener on the main-looper handler. lastVolume and downVolume carry
 * the volume from a loss to the next gain, with -1 meaning unset.
 */
package com.ss.android.ugc.aweme.player.sdk.audio

import android.os.Handler
import android.os.Looper
import com.bytedance.auto.lite.lancet.LogLancet
import com.bytedance.auto.lite.serviceapi.config.log.Level
import com.ss.android.ugc.aweme.player.sdk.psmv3.IPlaySessionManager
import com.ss.android.ugc.aweme.player.sdk.windowfocus.IWindowFocusListener
import com.ss.android.ugc.aweme.player.sdk.windowfocus.WindowFocusTransmitterHolder
import com.ss.android.ugc.playerkit.exp.PlayerSettingCenter
import com.ss.android.ugc.playerkit.model.Config

class PlaySessionAudioFocusHelper {
  private val TAG = "AudioFocus"

  private val audioManager: SimAudioFocusManager? = SimAudioFocusManager.simAudioFocusManager
  private var playSessionManager: IPlaySessionManager? = null
  /**
   * Set by each callback before any gate and cleared by abandonAudioFocus, so requestAudioFocus
   * skips a repeat request.
   */
  private var hasFocus: Boolean = false
  private var enableAudioFocus: Boolean = false
  private var isMute: Boolean = false

  /**
   * lastVolume is the volume saved before lowering. A downVolume of 0 or more means lowering is in
   * effect.
   */
  private var lastVolume = -1f
  private var downVolume = -1f
  private var downVolumePercent = 1f
  private var downVolumeOnAudioFocusLoss = false

  private val simAudioFocusChangeListener = object :
    ISimAudioFocusChangeListener {
    override fun onAudioFocusChange(hasFocus: Boolean, fromSelfCompete: Boolean) {
      LogLancet.printLog(Level.D, TAG, "$this onAudioFocusChange hasFocus $hasFocus thread ${Thread.currentThread()}")
      if (hasFocus) {
        doOnAudioFocusGain(fromSelfCompete)
      } else {
        doOnAudioFocusLoss(fromSelfCompete)
      }
    }
  }

  private val windowFocusListener = object : IWindowFocusListener {
    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
      LogLancet.printLog(Level.D, TAG, "$this addWindowFocusListener $hasWindowFocus")
      val playSession = playSessionManager?.currentSession
      if (hasWindowFocus && playSession != null) {
        if (playSession.isPlaying || playSession.isLoading) {
          requestAudioFocus()
        }
      }
    }
  }

  private val handler: Handler = Handler(Looper.getMainLooper())

  /**
   * Puts back lastVolume and then clears downVolume, so the next loss lowers the volume again.
   */
  private fun doOnAudioFocusGain(fromSelfCompete: Boolean) {
    hasFocus = true
    if (!enableAudioFocus) {
      return
    }
    if (!Config.getInstance().autoAudioFocus) {
      return
    }
    if (isMute) {
      return
    }
    if (!downVolumeOnAudioFocusLoss) {
      return
    }

    // Covers the unset -1 case after abandonAudioFocus, a skipped loss, or a session that was
    // already silent.
    if (lastVolume <= 0) {
      LogLancet.printLog(Level.D, TAG, "$this doOnAudioFocusGain lastVolume <= 0")
      return
    }

    val playSession = playSessionManager?.currentSession
    if (playSession != null) {
      playSession.setVolume(lastVolume, lastVolume)
      LogLancet.printLog(Level.D, TAG, "$this doOnAudioFocusGain setVolume $lastVolume")
    }

    downVolume = -1f
  }

  private fun doOnAudioFocusLoss(fromSelfCompete: Boolean) {
    hasFocus = false
    if (!enableAudioFocus) {
      return
    }
    if (!Config.getInstance().autoAudioFocus) {
      return
    }
    if (isMute) {
      return
    }
    if (!downVolumeOnAudioFocusLoss) {
      return
    }

    // Stops a second loss from saving the lowered volume. For example, at 1.0 with a percent of
    // 0.5, the first loss sets 0.5, and without this check the next loss would save 0.5 for the
    // gain to restore.
    if (downVolume >= 0) {
      return
    }

    // getCurrentVolume also writes lastVolume itself and returns -1 when there is no session.
    lastVolume = getCurrentVolume()
    if (lastVolume <= 0) {
      LogLancet.printLog(Level.D, TAG, "$this doOnAudioFocusLoss lastVolume <= 0")
      return
    }

    // The volume is already saved here, but downVolume stays -1, so the next gain sets the same
    // volume back.
    if (fromSelfCompete && PlayerSettingCenter.getDoNotDownVolumeOnAudioFocusLossBySelfCompete()) {
      LogLancet.printLog(Level.D, TAG, "$this doOnAudioFocusLoss isFromSelfCompete $fromSelfCompete do not change volume")
      return
    }

    val playSession = playSessionManager?.currentSession
    // 下降音量
    if (downVolumePercent >= 0 && playSession != null) {
      downVolume = lastVolume * downVolumePercent
      playSession.setVolume(downVolume, downVolume)
      LogLancet.printLog(Level.D, TAG, "$this doOnAudioFocusLoss setVolume $downVolume")
    }
  }

  private fun getCurrentVolume(): Float {
    val playSession = playSessionManager?.currentSession
    if (playSession != null) {
      lastVolume = playSession.getPlayerVolume()
      return lastVolume
    }

    return -1f
  }

  /**
   * Clears the saved volumes without resetting the session volume, so a later gain finds
   * lastVolume at -1 and changes nothing.
   */
  fun abandonAudioFocus() {
    if (!enableAudioFocus) {
      return
    }
    if (!Config.getInstance().autoAudioFocus) {
      return
    }
    if (isMute) {
      return
    }

    audioManager!!.abandonAudioFocus(this, simAudioFocusChangeListener, handler)
    hasFocus = false

    lastVolume = -1f
    downVolume = -1f

    LogLancet.printLog(Level.D, TAG, "$this doOnAudioFocusLoss abandonFocus")
  }

  /**
   * Runs only while no manager is set, which release clears. Until then every gate flag keeps its
   * default of false.
   */
  fun init(playSessionManager: IPlaySessionManager) {
    if (this.playSessionManager != null) {
      return
    }

    this.playSessionManager = playSessionManager
    LogLancet.printLog(Level.D, TAG, "$this playSessionManager $playSessionManager windowFocusListener $windowFocusListener")
    enableAudioFocus = PlayerSettingCenter.ENABLE_AUDIO_FOCUS_WHEN_PLAY
    downVolumeOnAudioFocusLoss = PlayerSettingCenter.getDownVolumeOnAudioFocusLoss()
    downVolumePercent = PlayerSettingCenter.getDownVolumePercentOnAudioFocusLoss()

    if (enableAudioFocus) {
      WindowFocusTransmitterHolder.getWindowFocusTransmitter()?.addWindowFocusListener(windowFocusListener)
    }
  }

  /**
   * Leaves focus held and hasFocus unchanged.
   */
  fun release() {
    playSessionManager = null
    WindowFocusTransmitterHolder.getWindowFocusTransmitter()?.removeWindowFocusListener(windowFocusListener)
  }

  fun requestAudioFocus() {
    if (!enableAudioFocus) {
      return
    }

    if (!Config.getInstance().autoAudioFocus) {
      return
    }
    if (isMute) {
      return
    }
    if (hasFocus) {
      LogLancet.printLog(Level.D, TAG, "$this requestAudioFocus hasFocus true")
      return
    }
    audioManager!!.requestAudioFocus(this, simAudioFocusChangeListener, handler)
  }

  /**
   * Only sets the gate. Muting neither abandons focus nor restores a lowered volume.
   */
  fun setMute(isMute: Boolean) {
    this.isMute = isMute
  }
}
