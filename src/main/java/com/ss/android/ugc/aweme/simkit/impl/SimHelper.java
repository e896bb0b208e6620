/*
 * Converts between the simkit play API models (IPlayRequest, IPlayItem, PlayerOptions) and the
 * player-side PlayRequest and SimVideo models. convertPlayRequest builds a PlayRequest around
 * convertSimVideo. That method turns play items into addresses through convertVideoUrlModel and
 * selectable items into SimBitRate entries through convertBitRate. convertPlayRequestToOptions
 * maps a PlayRequest back into PlayerOptions. The only shared state is the SessionManager
 * singleton: convertVideoUrlModel reads the selected bitrate stored under the request key, and
 * removeByteVC1 removes an entry when it drops a bytevc1 hit bitrate.
 */
package com.ss.android.ugc.aweme.simkit.impl;

import android.text.TextUtils;
import android.view.Surface;

import com.bytedance.auto.lite.lancet.LogLancet;
import com.bytedance.auto.lite.serviceapi.config.log.Level;
import com.ss.android.ugc.aweme.simkit.api.IPlayItem;
import com.ss.android.ugc.aweme.simkit.api.IPlayRequest;
import com.ss.android.ugc.aweme.simkit.api.PlayerOptions;
import com.ss.android.ugc.aweme.video.PlayRequest;
import com.ss.android.ugc.playerkit.session.SessionManager;
import com.ss.android.ugc.playerkit.simapicommon.model.SimBitRate;
import com.ss.android.ugc.playerkit.simapicommon.model.SimVideo;
import com.ss.android.ugc.playerkit.simapicommon.model.SimVideoUrlModel;

import java.util.ArrayList;
import java.util.List;

public class SimHelper {
  /**
   * Prints at error level through LogLancet and returns the int it yields; removeByteVC1 uses it
   * when nothing is left to play.
   */
  public static int logError(String tag, String msg) {
    return LogLancet.printLog(Level.E, tag, msg);
  }

  /**
   * Copies the danger and secure buffer sizes into a PlayerOptions config; a null config gives
   * null, so a missing config stays missing instead of becoming a zero-size one.
   */
  private static PlayerOptions.BufferPreloadConfig buildPreloadConfig(
      PlayRequest.BufferPreloadConfig bufferPreloadConfig) {
    if (bufferPreloadConfig == null) {
      return null;
    }
    return new PlayerOptions.BufferPreloadConfig(
        bufferPreloadConfig.getDangerBufferSize(), bufferPreloadConfig.getSecureBufferSize());
  }

  /**
   * Reverse of the overload above, reading the config from the options. playerOptions itself must
   * be non-null, which convertPlayRequest ensures by calling this only inside its null check.
   */
  private static PlayRequest.BufferPreloadConfig buildPreloadConfig(
      PlayerOptions playerOptions) {
    if (playerOptions.getBufferPreloadConfig() == null) {
      return null;
    }
    return new PlayRequest.BufferPreloadConfig(
        playerOptions.getBufferPreloadConfig().getDangerBufferSize(), playerOptions.getBufferPreloadConfig().getSecureBufferSize());
  }

  /**
   * A null item yields null, and convertSimVideo adds that null to its bitrate list as it is. For
   * a non-null item, iPlayRequest must be non-null, because convertVideoUrlModel reads its label,
   * key and ratio to build the play address.
   */
  public static SimBitRate convertBitRate(IPlayRequest iPlayRequest, IPlayItem iPlayItem) {
    if (iPlayItem == null) {
      return null;
    }
    SimBitRate simBitRate = new SimBitRate();
    simBitRate.setBitRate(iPlayItem.getBitRate());
    simBitRate.setGearName(iPlayItem.getGearName());
    simBitRate.setQualityType(iPlayItem.getQualityType());
    simBitRate.setPlayAddr(convertVideoUrlModel(iPlayRequest, iPlayItem));
    simBitRate.setCodecType(iPlayItem.getCodecType());
    return simBitRate;
  }

  public static PlayRequest convertPlayRequest(IPlayRequest iPlayRequest) {
    return convertPlayRequest(iPlayRequest, null);
  }

  /**
   * iPlayRequest must be non-null, since its options are read first. The video is converted before
   * the builder exists, and the fixed model type 2 is set on every request.
   */
  public static PlayRequest convertPlayRequest(IPlayRequest iPlayRequest, Surface surface) {
    PlayerOptions playerOptions = iPlayRequest.getPlayerOptions();
    SimVideo simVideo = convertSimVideo(iPlayRequest);
    PlayRequest.Builder builder = new PlayRequest.Builder().setVideo(simVideo);
    builder.setModelType(2);
    if (iPlayRequest.getMobCommonParams() != null) {
      builder.setCommonMobParameters(iPlayRequest.getMobCommonParams());
    }

    // Without options, only the video, model type, mob params, surface and subtag are set;
    // everything else keeps the builder's defaults.
    if (playerOptions != null) {
      // Falls back to the key when the label is null or empty: label "" with key "abc" gives
      // "abc".
      String logLabel =
          TextUtils.isEmpty(iPlayRequest.getLogLabel())
              ? iPlayRequest.getKey()
              : iPlayRequest.getLogLabel();
      // Loop start and end times each feed two setters, the play-time one and the Ms one, from the
      // same option value. The buffer preload config goes through the options overload of
      // buildPreloadConfig.
      builder.setPreRenderListener(playerOptions.getPreRenderListener()).setMute(playerOptions.isMute()).setEnableCorrectRealClock(playerOptions.isEnableCorrectRealClock()).setForceNotReuseEngine(playerOptions.isForceNotReuseEngine()).setLogLabelForAllModel(logLabel).setIsRenderReady(playerOptions.isRenderReady()).setLoop(playerOptions.isLoop()).setVoiceStreamType(playerOptions.getVoiceStreamType()).setRetryOnError(playerOptions.isIgnoreSelectableBitrates()).setPreloadSocketReuse(playerOptions.isPreloadSocketReuse()).setEnablePlayerSdkEventTracking(playerOptions.isEnablePlayerSdkEventTracking()).setSupportPlayNoSurface(playerOptions.isSupportPlayNoSurface()).setSpeed(playerOptions.getSpeed()).setPreDecodeNotRender(playerOptions.isPreDecodeNotRender()).setNeedScheduleOnRenderMsg(playerOptions.isNeedScheduleOnRenderMsg()).setIsPreRenderAhead(playerOptions.isPreRenderAhead()).setSlowSurfaceBugFix(playerOptions.isSlowSurfaceBugFix()).setDisablePlayerRecreate(playerOptions.isDisablePlayerRecreate()).setResumeNeverPrepare(playerOptions.isResumeNeverPrepare()).setSubtitlesEnable(playerOptions.isSubtitlesEnable()).setSubtitlesLazyLoading(playerOptions.isSubtitlesLazyLoading()).setLanguageId(playerOptions.getLanguageId()).setSubtitleDesInfoModel(playerOptions.getSubtitleDesInfoModel()).setSubtitleDesInfoModelJSONObject(playerOptions.getSubtitleDesInfoModelJSONObject()).setPreRenderNeedRangeRequest(playerOptions.isPreRenderNeedRangeRequest()).setIsAudioOnly(playerOptions.isAudioOnly()).setRequireSurface(playerOptions.isRequireSurface()).setIsPreCreated(playerOptions.isPreCreated()).setInitialStartTimeMs(playerOptions.getInitialStartTimeMs()).setLoopPlayEndTime(playerOptions.getLoopPlayEndTime()).setLoopEndTimeMs(playerOptions.getLoopPlayEndTime()).setLoopPlayStartTime(playerOptions.getLoopPlayStartTime()).setLoopStartTimeMs(playerOptions.getLoopPlayStartTime()).setBufferPreloadConfig(buildPreloadConfig(playerOptions)).setNeedCookie(playerOptions.isNeedCookie()).setWithPrepareCallback(playerOptions.isWithPrepareCallback()).setForceUseSolfwareDecode(playerOptions.isForceUseSolfwareDecode()).setDisableRenderAudio(playerOptions.isDisableRenderAudio()).setProcessAudioAddr(playerOptions.getProcessAudioAddr()).setVoiceTraitListener(playerOptions.getVoiceTraitListener()).setAudioAddrUpdater(playerOptions.getAudioAddrUpdater()).setExtraSurfaces(playerOptions.getExtraSurfaces()).setWithDash(playerOptions.isWithDash()).setUseSuperResolution(playerOptions.isUseSuperResolution()).setResolution(playerOptions.getResolution()).setPrepareConfig(playerOptions.getPrepareConfig()).setTag(playerOptions.getTag()).setSubTag(playerOptions.getSubTag()).setIsPreRenderAhead(playerOptions.tryPlayUseAccelerateSession()).setCurrentPlaybackTime(playerOptions.getCallCurrentPlaybackTime());
    }

    if (surface != null) {
      builder.setSurface(surface);
    }

    // Runs after the options chain, so a non-empty request subtag is the last subtag given to the
    // builder.
    if (!TextUtils.isEmpty(iPlayRequest.getSubTag())) {
      builder.setSubTag(iPlayRequest.getSubTag());
    }

    PlayRequest build = builder.build();
    // This falls back to the key only when the label is null, so an empty label stays empty on the
    // built request, unlike the builder label above.
    build.setLogLabel(
        iPlayRequest.getLogLabel() == null ? iPlayRequest.getKey() : iPlayRequest.getLogLabel());
    return build;
  }

  /**
   * Never returns null: a null request gives a fresh PlayerOptions. Mute, real-clock correction,
   * SDK event tracking, no-surface play, loop start and end times and the log label are not read
   * back. After a round trip through convertPlayRequest, those keep a new PlayerOptions' values.
   */
  public static PlayerOptions convertPlayRequestToOptions(PlayRequest playRequest) {
    PlayerOptions playerOptions = new PlayerOptions();
    if (playRequest != null) {
      playerOptions.setPreRenderListener(playRequest.getPreRenderListener())
          .setForceNotReuseEngine(playRequest.getForceNotReuseEngine())
          .setRenderReady(playRequest.isRenderReady())
          .setLoop(playRequest.getLoop())
          .setVoiceStreamType(playRequest.getVoiceStreamType())
          .setRetryOnError(playRequest.getIgnoreSelectableBitrates())
          .setPreloadSocketReuse(playRequest.getPreloadSocketReuse())
          .setSpeed(playRequest.getSpeed())
          .setPreDecodeNotRender(playRequest.getPreDecodeNotRender())
          .setNeedScheduleOnRenderMsg(playRequest.getNeedScheduleOnRenderMsg())
          .setPreRenderAhead(playRequest.isPreRenderAhead())
          .setSlowSurfaceBugFix(playRequest.getSlowSurfaceBugFix())
          .setDisablePlayerRecreate(playRequest.getDisablePlayerRecreate())
          .setResumeNeverPrepare(playRequest.getResumeNeverPrepare())
          .setSubtitlesEnable(playRequest.getSubtitlesEnable())
          .setSubtitlesLazyLoading(playRequest.getSubtitlesLazyLoading())
          .setLanguageId(playRequest.getLanguageId())
          .setSubtitleDesInfoModel(playRequest.getSubtitleDesInfoModel())
          .setSubtitleDesInfoModelJSONObject(playRequest.getSubtitleDesInfoModelJSONObject())
          .setPreRenderNeedRangeRequest(playRequest.getPreRenderNeedRangeRequest())
          .setAudioOnly(playRequest.isAudioOnly())
          .setRequireSurface(playRequest.isRequireSurface())
          .setPreCreated(playRequest.getPreCreated())
          .setInitialStartTimeMs(playRequest.getInitialStartTimeMs())
          .setBufferPreloadConfig(buildPreloadConfig(playRequest.getBufferPreloadConfig()))
          .setNeedCookie(playRequest.getNeedCookie())
          .setWithPrepareCallback(playRequest.getWithPrepareCallback())
          .setForceUseSolfwareDecode(playRequest.getForceUseSolfwareDecode())
          .setDisableRenderAudio(playRequest.getDisableRenderAudio())
          .setProcessAudioAddr(playRequest.getProcessAudioAddr())
          .setVoiceTraitListener(playRequest.getVoiceTraitListener())
          .setProcessAudioAddrUpdater(playRequest.getAudioAddrUpdater())
          .setExtraSurfaces(playRequest.getExtraSurfaces())
          .setWithDash(playRequest.getWithDash())
          .setUseSuperResolution(playRequest.getUseSuperResolution())
          .setResolution(playRequest.getResolution())
          .setPrepareConfig(playRequest.getPrepareConfig())
          .setTag(playRequest.getTag())
          .setSubTag(playRequest.getSubTag())
          .setCallCurrentPlaybackTime(playRequest.getCallCurrentPlaybackTime());
    }
    return playerOptions;

  }

  /**
   * Null gives null. Selectable items become the bitrate list, and the play items choose the H264
   * and bytevc1 addresses.
   */
  public static SimVideo convertSimVideo(IPlayRequest iPlayRequest) {
    IPlayItem bytevc1Item;
    IPlayItem h264Item = null;
    if (iPlayRequest == null) {
      return null;
    }
    SimVideo simVideo = new SimVideo();
    simVideo.setRatio(iPlayRequest.getRatio());
    simVideo.setMeta(iPlayRequest.getVolumeLoudMeta());
    simVideo.setVideoThumbs(iPlayRequest.getVideoThumbs());
    List<SimBitRate> bitRates = new ArrayList<>();
    if (iPlayRequest.getSelectablePlayItems() != null) {
      for (IPlayItem selectableItem :
          iPlayRequest.getSelectablePlayItems()) {
        bitRates.add(convertBitRate(iPlayRequest, selectableItem));
      }
      simVideo.setBitRate(bitRates);
    }
    if (iPlayRequest.getVideoThumbs() != null) {
      simVideo.setVideoThumbs(iPlayRequest.getVideoThumbs());
    }
    // Codec type 0 fills h264Item and 1 fills bytevc1Item, and other types are ignored. With two
    // items of one type, the later one is kept: types [0, 1, 0] leave the third item as h264Item.
    if (iPlayRequest.getPlayItems() != null) {
      bytevc1Item = null;
      for (IPlayItem iPlayItem :
          iPlayRequest.getPlayItems()) {
        if (iPlayItem.getCodecType() == 0) {
          h264Item = iPlayItem;
        } else if (iPlayItem.getCodecType() == 1) {
          bytevc1Item = iPlayItem;
        }
      }
    } else {
      bytevc1Item = null;
    }

    // The H264 address also becomes the default play address, so a request with only bytevc1 sets
    // no default play address. Each address gets the bitrate list only when the list is non-empty.
    SimVideoUrlModel h264UrlModel =
        convertVideoUrlModel(iPlayRequest, h264Item);
    if (h264UrlModel != null) {
      simVideo.setPlayAddr(h264UrlModel);
      simVideo.setPlayAddrH264(h264UrlModel);
      h264UrlModel.setSourceId(iPlayRequest.getKey());
      if (bitRates.size() > 0) {
        h264UrlModel.setBitRate(bitRates);
      }
    }
    SimVideoUrlModel bytevc1UrlModel = convertVideoUrlModel(iPlayRequest, bytevc1Item);
    if (bytevc1UrlModel != null) {
      simVideo.setPlayAddrBytevc1(bytevc1UrlModel);
      if (bitRates.size() > 0) {
        bytevc1UrlModel.setBitRate(bitRates);
      }
    }
    // When the video model has thumbs, they replace the request thumbs set above. Its play token
    // becomes the DRM token auth.
    if (iPlayRequest.getVideoModel() != null) {
      simVideo.setVideoModelStr(iPlayRequest.getVideoModel().getVideoModelString());
      if (iPlayRequest.getVideoModel().getVideoThumbs() != null) {
        simVideo.setVideoThumbs(iPlayRequest.getVideoModel().getVideoThumbs());
      }
      simVideo.setDrmTokenAuth(iPlayRequest.getVideoModel().getPlayToken());
    }
    simVideo.setSourceId(iPlayRequest.getKey());
    simVideo.cdnUrlExpired = iPlayRequest.getCdnUrlExpired();
    simVideo.setDuration(iPlayRequest.getDuration());
    return simVideo;
  }

  /**
   * Null item gives null; iPlayRequest must be non-null. Uri, key, urls and size come from the
   * item; label, ratio, duration, expiry and aspect ratio come from the request.
   */
  public static SimVideoUrlModel convertVideoUrlModel(
      IPlayRequest iPlayRequest, IPlayItem iPlayItem) {
    if (iPlayItem == null) {
      return null;
    }

    SimVideoUrlModel simVideoUrlModel = new SimVideoUrlModel();
    simVideoUrlModel.setLogLabel(
        iPlayRequest.getLogLabel() == null ? iPlayRequest.getKey() : iPlayRequest.getLogLabel());
    simVideoUrlModel.setRatio(iPlayRequest.getRatio());
    simVideoUrlModel.setUri(iPlayItem.getUri() != null ? iPlayItem.getUri() : iPlayItem.getVideoKey());
    simVideoUrlModel.setUrlKey(iPlayItem.getKey());
    simVideoUrlModel.setSourceId(iPlayRequest.getKey());
    simVideoUrlModel.setUrlList(iPlayItem.getUrls());
    simVideoUrlModel.setSize(iPlayItem.getSize());
    simVideoUrlModel.setDuration(iPlayRequest.getDuration());
    // The lookup uses the request key, not the item key; the item key only decides whether the
    // lookup runs.
    if (iPlayItem.getKey() != null) {
      simVideoUrlModel.setHitBitrate(
          SessionManager.getInstance().getSelectedBitrate(iPlayRequest.getKey()));
    }
    // The encoded key is copied only when options exist and the key is non-empty; otherwise the
    // model's field is left untouched.
    if (iPlayRequest.getPlayerOptions() != null
        && !TextUtils.isEmpty(iPlayRequest.getPlayerOptions().getEncodedKey())) {
      simVideoUrlModel.setaK(iPlayRequest.getPlayerOptions().getEncodedKey());
    }
    simVideoUrlModel.setSize(iPlayItem.getSize());
    simVideoUrlModel.setCdnUrlExpired(iPlayRequest.getCdnUrlExpired());
    simVideoUrlModel.setAspectRatio(iPlayRequest.getAspectRatio());
    return simVideoUrlModel;
  }

  /**
   * Strips bytevc1 data from the request in place and returns the same instance. It returns null
   * when the request or its video is null, or when no H264 address and no bitrates remain.
   */
  public static PlayRequest removeByteVC1(PlayRequest playRequest) {

    if (playRequest != null && playRequest.getVideo() != null) {

      SimVideo video = playRequest.getVideo();
      video.setPlayAddrBytevc1(null);

      List<SimBitRate> bitRate = video.getBitRate();
      List<SimBitRate> newBitRate = new ArrayList<>();

      if (bitRate != null) {

        for (SimBitRate item : bitRate) {

          // Keeps only entries flagged 0: flags [0, 1, 0] for 720p, 1080p and 540p leave 720p and
          // 540p.
          if (item.isBytevc1() == 0) {

            newBitRate.add(item);
          }
        }
      }

      video.setBitRate(newBitRate);

      // A bytevc1 hit bitrate on the H264 address is cleared, and the SessionManager entry under
      // that address's source id is removed with it.
      if (video.getPlayAddrH264() != null
          && video.getPlayAddrH264().getHitBitrate() != null
          && video.getPlayAddrH264().getHitBitrate().isBytevc1() == 1) {

        video.getPlayAddrH264().setHitBitrate(null);
        SessionManager.getInstance().remove(video.getPlayAddrH264().getSourceId());

      }

      // Neither an H264 address nor any bitrate remains, so the error is logged and callers
      // receive null.
      if (video.getPlayAddrH264() == null
          && (video.getBitRate() == null || video.getBitRate().size() == 0)) {
        logError("SimHelper", "removeByteVC1 error: only contains 264.");
        return null;
      }

      playRequest.setVideo(video);
      return playRequest;
    }

    return null;
  }
}
