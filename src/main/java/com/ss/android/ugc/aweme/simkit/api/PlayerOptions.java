/*
 * Holds the settings for one playback as a mutable set of fields, filled through setters that
 * return this so calls can chain, as in new PlayerOptions().setLoop(false).setSpeed(1.5f). Getters
 * hand back exactly what was stored. No setter validates its value or changes any other field, so
 * related settings such as speed and changeSpeed, or surface and requireSurface, must be set
 * together by the caller. The super resolution default is read from PlayerSettingCenter each time
 * an instance is created, while every other default is fixed. Nothing is synchronized, so an
 * instance shared across threads needs outside coordination.
 */
package com.ss.android.ugc.aweme.simkit.api;

import android.view.Surface;

import com.ss.android.ugc.aweme.player.sdk.api.IVoiceTraitListener;
import com.ss.android.ugc.aweme.player.sdk.api.OnPreRenderListener;
import com.ss.android.ugc.aweme.player.sdk.model.IResolution;
import com.ss.android.ugc.aweme.video.PrepareConfig;
import com.ss.android.ugc.playerkit.api.FunctionC;
import com.ss.android.ugc.playerkit.exp.PlayerSettingCenter;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class PlayerOptions {

  /**
   * Starts as an empty string rather than null, like subTag, so getTag returns null only after
   * setTag(null).
   */
  private String tag = "";

  /**
   * Pair of buffer thresholds. Both default to 0, and nothing checks their range or their order
   * relative to each other.
   */
  public static class BufferPreloadConfig {
    private int dangerBufferSize = 0;
    private int secureBufferSize = 0;

    public BufferPreloadConfig() {}

    /**
     * Stores both thresholds as given; negative values are accepted.
     */
    public BufferPreloadConfig(int dangerBufferSize, int secureBufferSize) {
      this.dangerBufferSize = dangerBufferSize;
      this.secureBufferSize = secureBufferSize;
    }

    public int getDangerBufferSize() {
      return dangerBufferSize;
    }

    public void setDangerBufferSize(int dangerBufferSize) {
      this.dangerBufferSize = dangerBufferSize;
    }

    public int getSecureBufferSize() {
      return secureBufferSize;
    }

    public void setSecureBufferSize(int secureBufferSize) {
      this.secureBufferSize = secureBufferSize;
    }
  }

  /**
   * Looping is on by default. It is independent of loopPlayStartTime and loopPlayEndTime, which
   * keep their own defaults.
   */
  private boolean loop = true;
  private boolean isMute;
  /**
   * Stays null until setBufferPreloadConfig is called; no empty BufferPreloadConfig is created
   * automatically.
   */
  private BufferPreloadConfig bufferPreloadConfig;
  private String subTag = "";
  /**
   * Raw address value with no link to audioAddrUpdater; setting one leaves the other unchanged.
   */
  private long processAudioAddr;
  /**
   * Default rate is 1.0. setSpeed does not set changeSpeed, so a caller that alters the speed must
   * set that flag separately.
   */
  private float speed = 1.0f;
  private boolean changeSpeed = false;
  private boolean enableCorrectRealClock;
  /**
   * preDecodeNotRender and isPreRenderAhead are separate flags; setting either leaves the other
   * and preRenderListener unchanged.
   */
  private boolean preDecodeNotRender = false;
  private Surface surface;
  /**
   * The list is stored by reference, so later changes to the caller's list show through
   * getExtraSurfaces.
   */
  private List<Surface> extraSurfaces;
  private boolean isPreRenderAhead = false;
  private boolean slowSurfaceBugFix = false;
  /**
   * disablePlayerRecreate and forceNotReuseEngine are set independently; one does not imply the
   * other.
   */
  private boolean disablePlayerRecreate = false;
  private boolean resumeNeverPrepare = false;
  private boolean subtitlesLazyLoading = false;
  private boolean subtitlesEnable = false;
  /**
   * Null by default, unlike tag and subTag.
   */
  private String encodedKey;
  private int languageId = 0;
  private String subtitleDesInfoModel = null;
  /**
   * Kept separately from the string form in subtitleDesInfoModel; setting one neither parses nor
   * clears the other.
   */
  private JSONObject subtitleDesInfoJSONObject = null;
  private boolean preRenderNeedRangeRequest = true;
  /**
   * The map is stored by reference and stays null until set, so readers must handle null.
   */
  private HashMap<String, Object> commonMobParameters = null;
  /**
   * Setting audio-only leaves surface and isRequireSurface as they were.
   */
  private boolean isAudioOnly = false;

  /**
   * These three flags are plain values with no link to surface or supportPlayNoSurface; requiring
   * a surface does not check that one was set.
   */
  private boolean isRequireSurface = true;
  private boolean isRenderReady = true;
  private boolean preCreated = false;

  // 播放起始时间
  private int initialStartTimeMs = 0;
  /**
   * Both loop bounds default to -1 and accept any int; nothing checks that the start comes before
   * the end.
   */
  private int loopPlayStartTime = -1;
  private int loopPlayEndTime = -1;

  private boolean needCookie = false;

  /**
   * Defaults to true, like withDash, preRenderNeedRangeRequest and loop, so each of these must be
   * turned off explicitly.
   */
  private boolean withPrepareCallback = true;

  /**
   * Null until set. Nothing here invokes it, so it only carries the listener to whatever code
   * reads these options.
   */
  private OnPreRenderListener preRenderListener;

  private FunctionC<Long, Long> audioAddrUpdater;

  private boolean withDash = true;

  /**
   * Returns the callback set through setProcessAudioAddrUpdater, whose name differs from this
   * getter's.
   */
  public FunctionC<Long, Long> getAudioAddrUpdater() {
    return audioAddrUpdater;
  }

  private boolean supportPlayNoSurface;

  private boolean retryOnError = false;

  /**
   * Starts at PrepareConfig.Normal rather than null.
   */
  private PrepareConfig prepareConfig = PrepareConfig.Normal;

  private boolean forceNotReuseEngine = false;

  // 带宽选择
  private boolean ignoreSelectableBitrates = false;

  private boolean preloadSocketReuse = false;

  private IVoiceTraitListener voiceTraitListener;

  /**
   * Initialised per instance from PlayerSettingCenter.INSTANCE, so a change to that setting
   * affects only options created afterwards. setUseSuperResolution overrides it.
   */
  private boolean useSuperResolution = PlayerSettingCenter.INSTANCE.getOpenSrForAllScene();

  private IResolution resolution;

  private boolean disableRenderAudio = false;

  private boolean forceUseSolfwareDecode = false;

  private boolean needScheduleOnRenderMsg = false;

  private boolean callCurrentPlaybackTime = false;

  private boolean tryPlayUseAccelerateSession = false;
  // 音频流类型
  private int voiceStreamType = -1;

  private boolean enablePlayerSdkEventTracking;

  public BufferPreloadConfig getBufferPreloadConfig() {
    return bufferPreloadConfig;
  }

  /**
   * Stores the reference as given; passing null restores the unset state.
   */
  public PlayerOptions setBufferPreloadConfig(BufferPreloadConfig bufferPreloadConfig) {
    this.bufferPreloadConfig = bufferPreloadConfig;
    return this;
  }

  public PlayerOptions setDisablePlayerRecreate(boolean disablePlayerRecreate) {
    this.disablePlayerRecreate = disablePlayerRecreate;
    return this;
  }

  public PlayerOptions setDisableRenderAudio(boolean disableRenderAudio) {
    this.disableRenderAudio = disableRenderAudio;
    return this;
  }

  public boolean isIgnoreSelectableBitrates() {
    return ignoreSelectableBitrates;
  }

  public PlayerOptions setIgnoreSelectableBitrates(boolean ignoreSelectableBitrates) {
    this.ignoreSelectableBitrates = ignoreSelectableBitrates;
    return this;
  }

  public OnPreRenderListener getPreRenderListener() {
    return preRenderListener;
  }

  public PlayerOptions setPreRenderListener(OnPreRenderListener preRenderListener) {
    this.preRenderListener = preRenderListener;
    return this;
  }

  /**
   * Named differently from the field it sets; the value is read back through getAudioAddrUpdater.
   */
  public PlayerOptions setProcessAudioAddrUpdater(FunctionC<Long, Long> updater) {
    this.audioAddrUpdater = updater;
    return this;
  }

  public boolean isWithPrepareCallback() {
    return withPrepareCallback;
  }

  public PlayerOptions setResumeNeverPrepare(boolean resumeNeverPrepare) {
    this.resumeNeverPrepare = resumeNeverPrepare;
    return this;
  }

  public PlayerOptions setWithPrepareCallback(boolean withPrepareCallback) {
    this.withPrepareCallback = withPrepareCallback;
    return this;
  }

  public PlayerOptions setSubTag(String subTag) {
    this.subTag = subTag;
    return this;
  }

  public String getSubTag() {
    return subTag;
  }

  public boolean isWithDash() {
    return withDash;
  }

  public PlayerOptions setWithDash(boolean withDash) {
    this.withDash = withDash;
    return this;
  }

  public PlayerOptions setUseSuperResolution(boolean useSuperResolution) {
    this.useSuperResolution = useSuperResolution;
    return this;
  }

  public boolean isUseSuperResolution() {
    return this.useSuperResolution;
  }

  public boolean isNeedScheduleOnRenderMsg() {
    return needScheduleOnRenderMsg;
  }

  public PlayerOptions setNeedScheduleOnRenderMsg(boolean needScheduleOnRenderMsg) {
    this.needScheduleOnRenderMsg = needScheduleOnRenderMsg;
    return this;
  }

  public PlayerOptions setPreDecodeNotRender(boolean preDecodeNotRender) {
    this.preDecodeNotRender = preDecodeNotRender;
    return this;
  }

  public boolean isPreDecodeNotRender() {
    return preDecodeNotRender;
  }

  /**
   * Reads the same field as isCallCurrentPlaybackTime, so the two getters always agree.
   */
  public boolean getCallCurrentPlaybackTime() {
    return callCurrentPlaybackTime;
  }

  public boolean isCallCurrentPlaybackTime() {
    return callCurrentPlaybackTime;
  }

  public PlayerOptions setCallCurrentPlaybackTime(boolean callCurrentPlaybackTime) {
    this.callCurrentPlaybackTime = callCurrentPlaybackTime;
    return this;
  }

  public boolean isResumeNeverPrepare() {
    return resumeNeverPrepare;
  }

  public long getProcessAudioAddr() {
    return processAudioAddr;
  }

  public PlayerOptions setForceUseSolfwareDecode(boolean forceUseSolfwareDecode) {
    this.forceUseSolfwareDecode = forceUseSolfwareDecode;
    return this;
  }

  public boolean isForceUseSolfwareDecode() {
    return forceUseSolfwareDecode;
  }

  /**
   * All defaults come from the field initializers above; the constructor adds none.
   */
  public PlayerOptions() {}

  public PlayerOptions setPreRenderAhead(boolean preRenderAhead) {
    isPreRenderAhead = preRenderAhead;
    return this;
  }

  public boolean isPreRenderAhead() {
    return isPreRenderAhead;
  }

  public boolean isPreRenderNeedRangeRequest() {
    return preRenderNeedRangeRequest;
  }

  public boolean isPreloadSocketReuse() {
    return preloadSocketReuse;
  }

  public PlayerOptions setProcessAudioAddr(long processAudioAddr) {
    this.processAudioAddr = processAudioAddr;
    return this;
  }

  public PlayerOptions setSlowSurfaceBugFix(boolean slowSurfaceBugFix) {
    this.slowSurfaceBugFix = slowSurfaceBugFix;
    return this;
  }

  public boolean isSlowSurfaceBugFix() {
    return slowSurfaceBugFix;
  }

  public PlayerOptions setChangeSpeed(boolean changeSpeed) {
    this.changeSpeed = changeSpeed;
    return this;
  }

  public boolean isChangeSpeed() {
    return changeSpeed;
  }

  public PlayerOptions setPreloadSocketReuse(boolean preloadSocketReuse) {
    this.preloadSocketReuse = preloadSocketReuse;
    return this;
  }

  public List<Surface> getExtraSurfaces() {
    return extraSurfaces;
  }

  public PlayerOptions setExtraSurfaces(List<Surface> extraSurfaces) {
    this.extraSurfaces = extraSurfaces;
    return this;
  }

  public PlayerOptions setPreRenderNeedRangeRequest(boolean preRenderNeedRangeRequest) {
    this.preRenderNeedRangeRequest = preRenderNeedRangeRequest;
    return this;
  }

  public boolean isDisablePlayerRecreate() {
    return disablePlayerRecreate;
  }

  public boolean isDisableRenderAudio() {
    return disableRenderAudio;
  }

  public PlayerOptions setVoiceTraitListener(IVoiceTraitListener voiceTraitListener) {
    this.voiceTraitListener = voiceTraitListener;
    return this;
  }

  public IVoiceTraitListener getVoiceTraitListener() {
    return voiceTraitListener;
  }

  public PlayerOptions setAudioOnly(boolean audioOnly) {
    isAudioOnly = audioOnly;
    return this;
  }

  public boolean isAudioOnly() {
    return isAudioOnly;
  }

  public PlayerOptions setMute(boolean mute) {
    isMute = mute;
    return this;
  }

  public PlayerOptions setSurface(Surface surface) {
    this.surface = surface;
    return this;
  }

  public Surface getSurface() {
    return surface;
  }

  public boolean isMute() {
    return isMute;
  }

  public PlayerOptions setLoop(boolean loop) {
    this.loop = loop;
    return this;
  }

  public boolean isLoop() {
    return loop;
  }

  public String getTag() {
    return tag;
  }

  public PlayerOptions setTag(String tag) {
    this.tag = tag;
    return this;
  }

  /**
   * Accepts any float, including 0 or negative values, without clamping.
   */
  public PlayerOptions setSpeed(float speed) {
    this.speed = speed;
    return this;
  }

  public float getSpeed() {
    return speed;
  }

  public boolean isEnableCorrectRealClock() {
    return enableCorrectRealClock;
  }

  /**
   * Returns void, so a setter chain must end before this call.
   */
  public void setEnableCorrectRealClock(boolean enableCorrectRealClock) {
    this.enableCorrectRealClock = enableCorrectRealClock;
  }

  public boolean isSupportPlayNoSurface() {
    return supportPlayNoSurface;
  }

  public PlayerOptions setSupportPlayNoSurface(boolean supportPlayNoSurface) {
    this.supportPlayNoSurface = supportPlayNoSurface;
    return this;
  }

  public boolean isRenderReady() {
    return isRenderReady;
  }

  public PlayerOptions setRenderReady(boolean renderReady) {
    this.isRenderReady = renderReady;
    return this;
  }

  public boolean isRequireSurface() {
    return isRequireSurface;
  }

  public PlayerOptions setRequireSurface(boolean requireSurface) {
    isRequireSurface = requireSurface;
    return this;
  }

  public PlayerOptions setPreCreated(boolean preCreated) {
    this.preCreated = preCreated;
    return this;
  }

  public boolean isPreCreated() {
    return preCreated;
  }

  public int getInitialStartTimeMs() {
    return initialStartTimeMs;
  }

  /**
   * Accepts any int, negative included, and does not touch the loop bounds.
   */
  public PlayerOptions setInitialStartTimeMs(int initialStartTimeMs) {
    this.initialStartTimeMs = initialStartTimeMs;
    return this;
  }

  public int getLoopPlayStartTime() {
    return loopPlayStartTime;
  }

  public PlayerOptions setLoopPlayStartTime(int loopPlayStartTime) {
    this.loopPlayStartTime = loopPlayStartTime;
    return this;
  }

  public int getLoopPlayEndTime() {
    return loopPlayEndTime;
  }

  public PlayerOptions setLoopPlayEndTime(int loopPlayEndTime) {
    this.loopPlayEndTime = loopPlayEndTime;
    return this;
  }

  public boolean isNeedCookie() {
    return needCookie;
  }

  public PlayerOptions setNeedCookie(boolean needCookie) {
    this.needCookie = needCookie;
    return this;
  }

  public String getEncodedKey() {
    return encodedKey;
  }

  public PlayerOptions setEncodedKey(String encodedKey) {
    this.encodedKey = encodedKey;
    return this;
  }

  public boolean isSubtitlesLazyLoading() {
    return subtitlesLazyLoading;
  }

  public PlayerOptions setSubtitlesLazyLoading(boolean subtitlesLazyLoading) {
    this.subtitlesLazyLoading = subtitlesLazyLoading;
    return this;
  }

  public boolean isSubtitlesEnable() {
    return subtitlesEnable;
  }

  public PlayerOptions setSubtitlesEnable(boolean subtitlesEnable) {
    this.subtitlesEnable = subtitlesEnable;
    return this;
  }

  public int getLanguageId() {
    return languageId;
  }

  public PlayerOptions setLanguageId(int languageId) {
    this.languageId = languageId;
    return this;
  }

  public String getSubtitleDesInfoModel() {
    return subtitleDesInfoModel;
  }

  public PlayerOptions setSubtitleDesInfoModel(String subtitleDesInfoModel) {
    this.subtitleDesInfoModel = subtitleDesInfoModel;
    return this;
  }

  public JSONObject getSubtitleDesInfoModelJSONObject() {
    return subtitleDesInfoJSONObject;
  }

  public PlayerOptions setSubtitleDesInfoModelJSONObject(JSONObject subtitleDesInfoJSONObject) {
    this.subtitleDesInfoJSONObject = subtitleDesInfoJSONObject;
    return this;
  }

  public HashMap<String, Object> getCommonMobParameters() {
    return commonMobParameters;
  }

  /**
   * Keeps the caller's map itself, so entries the caller adds later appear here too.
   */
  public PlayerOptions setCommonMobParameters(HashMap<String, Object> commonMobParameters) {
    this.commonMobParameters = commonMobParameters;
    return this;
  }

  public boolean isRetryOnError() {
    return retryOnError;
  }

  public PlayerOptions setRetryOnError(boolean retryOnError) {
    this.retryOnError = retryOnError;
    return this;
  }

  public PrepareConfig getPrepareConfig() {
    return prepareConfig;
  }

  /**
   * Accepts null, which replaces the Normal default.
   */
  public PlayerOptions setPrepareConfig(
      PrepareConfig prepareConfig) {
    this.prepareConfig = prepareConfig;
    return this;
  }

  public PlayerOptions setForceNotReuseEngine(boolean forceNotReuseEngine) {
    this.forceNotReuseEngine = forceNotReuseEngine;
    return this;
  }

  public boolean isForceNotReuseEngine() {
    return this.forceNotReuseEngine;
  }

  public IResolution getResolution() {
    return resolution;
  }

  public PlayerOptions setResolution(IResolution resolution) {
    this.resolution = resolution;
    return this;
  }

  /**
   * Shares its name with the getter below. Calling it with an argument stores the flag and returns
   * this; calling it with none reads the flag.
   */
  public PlayerOptions tryPlayUseAccelerateSession(boolean tryUse) {
    tryPlayUseAccelerateSession = tryUse;
    return this;
  }

  public boolean tryPlayUseAccelerateSession() {
    return tryPlayUseAccelerateSession;
  }

  public int getVoiceStreamType() {
    return voiceStreamType;
  }

  public PlayerOptions setVoiceStreamType(int voiceStreamType) {
    this.voiceStreamType = voiceStreamType;
    return this;
  }

  /**
   * Like setEnableCorrectRealClock, this setter returns nothing and so cannot be chained.
   */
  public void setEnablePlayerSdkEventTracking(boolean enable){
    enablePlayerSdkEventTracking = enable;
  }
  public boolean isEnablePlayerSdkEventTracking(){
    return enablePlayerSdkEventTracking;
  }
}
