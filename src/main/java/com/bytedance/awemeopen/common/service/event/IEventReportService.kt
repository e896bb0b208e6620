/*
 * Declares the event-reporting contract: setters and a provider registry that feed common
 * parameters, a set of report methods that each take one event's fields as plain arguments, and
 * three Boolean queries about the current position. The interface holds no state and enforces no
 * call order. Only two of its methods have bodies, both empty, so every other method declared here
 * is abstract. Many report methods end with an optional ParamsProvider and use Kotlin default
 * arguments. Java callers cannot omit those defaults and must pass every argument.
 */
package com.bytedance.awemeopen.common.service.event

import com.bytedance.awemeopen.bizmodels.feed.Aweme
import com.bytedance.awemeopen.common.service.IAoService
import com.bytedance.awemeopen.common.service.base.IRecyclable
import com.bytedance.awemeopen.infra.base.event.ParamsProvider
import org.json.JSONObject

/**
 * Adding an abstract method here forces every implementer to add it too. Adding it with a body, as
 * reportChangeSpeedGuideShow does, keeps existing implementers compiling. Kotlin forbids an
 * override from declaring its own default values, so the defaults written in this interface apply
 * to every implementation.
 */
interface IEventReportService : IAoService, IRecyclable {

  /**
   * The return type is nullable, so callers must handle the case where no late-merge provider is
   * available.
   */
  fun getBusinessCommonParamsMergeLate(): ParamsProvider?

  fun setBusinessCommonParamsMergeLateProvider(paramsProvider: ParamsProvider?)

  /**
   * This overload and the ParamsProvider one both take a nullable argument. A bare `null` literal
   * therefore matches both and fails overload resolution. A caller clearing the value must cast,
   * e.g. `null as ParamsProvider?`.
   */
  fun setBusinessCommonParamsMergeLateProvider(commonParams: JSONObject?)

  /**
   * This setter has no JSONObject overload, so passing a bare null here resolves without a cast.
   */
  fun setBusinessCommonParamsBeforeMerge(paramsProvider: ParamsProvider?)

  /**
   * Both this method and removeOtherParamsProvider accept null, so a caller can pass a possibly
   * absent provider without checking it first.
   */
  fun addOtherParamsProvider(paramsProvider: ParamsProvider?)

  fun removeOtherParamsProvider(paramsProvider: ParamsProvider?)

  /**
   * Returns a non-null JSONObject. The only defaulted parameter, provider, comes last, so a
   * positional call with the first eight arguments compiles.
   */
  fun calculateHostCommonParams(
      enterFrom: String,
      pageName: String,
      groupId: String,
      authorOpenId: String,
      aid: String,
      videoType: String,
      isAutoPlay: Boolean,
      isSlide: Boolean,
      provider: ParamsProvider? = null,
  ): JSONObject

  /**
   * The error code is an Int, while the message is a non-null String.
   */
  fun reportSDKError(code: Int, msg: String)

  fun reportSDKInitSuccess()

  /**
   * It takes only a scene id. Page-level state is set through the setCurrentPageInfo overloads
   * below.
   */
  fun setEnterFromSceneId(sceneId: String)

  /**
   * The two setCurrentPageInfo overloads differ in arity, so calls never resolve ambiguously. The
   * three-argument form also accepts a null Aweme.
   */
  fun setCurrentPageInfo(pageName: String)

  /**
   * currentAwemeObj is nullable, while isFirstVideo is required. Compare isCurrentFirstVideo,
   * which only reads a Boolean and takes no arguments.
   */
  fun setCurrentPageInfo(sceneId: String, currentAwemeObj: Aweme?, isFirstVideo: Boolean)

  /**
   * msg defaults to an empty string, so a success report can be written as
   * `reportSwitchDisplayResult(true)`.
   */
  fun reportSwitchDisplayResult(isSuccess: Boolean, msg: String = "")

  /**
   * Same shape as reportSwitchDisplayResult: the message can be omitted and then arrives as an
   * empty string.
   */
  fun reportVideoProjectionResult(isSuccess: Boolean, msg: String = "")

  fun reportSDKOpen()

  /**
   * The tab is identified by both its name and an Int index, and the two are passed separately.
   */
  fun reportHomepageTabClick(tabName: String, index: Int)

  /**
   * isUnlocked and isVisible are Strings, not Booleans, so all eight parameters share one type.
   * The compiler cannot catch swapped positional arguments, so named arguments are the safer style
   * here.
   */
  fun reportTopBarShow(
      enterFrom: String,
      pageName: String,
      groupID: String,
      authorOpenId: String,
      tabName: String,
      tabId: String,
      isUnlocked: String,
      isVisible: String,
  )

  /**
   * The signature is identical to reportTopBarShow, so a call can be switched between show and
   * click by changing only the method name.
   */
  fun reportTopBarClick(
      enterFrom: String,
      pageName: String,
      groupID: String,
      authorOpenId: String,
      tabName: String,
      tabId: String,
      isUnlocked: String,
      isVisible: String,
  )

  /**
   * Of the twelve parameters, only extraInfo is nullable, and it has no default, so it must still
   * be passed, possibly as null. The snake_case names are part of named-argument call syntax.
   */
  fun reportBottomBarShow(
      enterFrom: String,
      authorOpenId: String,
      groupId: String,
      imprId: String,
      logPb: String,
      group_source: String,
      previous_page: String,
      bar_name: String,
      bar_type: String,
      topic_id: String,
      topic_name: String,
      extraInfo: String?
  )

  /**
   * The parameter list matches reportBottomBarShow exactly, including the required nullable
   * extraInfo.
   */
  fun reportBottomBarClick(
      enterFrom: String,
      authorOpenId: String,
      groupId: String,
      imprId: String,
      logPb: String,
      group_source: String,
      previous_page: String,
      bar_name: String,
      bar_type: String,
      topic_id: String,
      topic_name: String,
      extraInfo: String?
  )

  /**
   * Opening carries pageName and an Int totalCount, while closing carries only pageId.
   */
  fun reportSkylightOpen(pageId: String, pageName: String, totalCount: Int)

  /**
   * Only the page id is passed here. Any count or name must have been supplied at open time.
   */
  fun reportSkylightClose(pageId: String)

  /**
   * Takes only the page name, with no item or author identifiers.
   */
  fun reportScreenClearClick(pageName: String)

  /**
   * The optional creationID, provider and buttonType are followed by the required sceneID. To skip
   * those defaults, a caller must name sceneID, e.g. `reportDislike(..., disLikeLabel = l, sceneID
   * = s)`. A purely positional call has to supply all twelve arguments.
   */
  fun reportDislike(
      enterFrom: String,
      pageName: String,
      groupID: String,
      authorOpenId: String,
      isFullScreen: String,
      label: String,
      isSlide: Boolean,
      disLikeLabel: String,
      creationID: String = "",
      provider: ParamsProvider? = null,
      buttonType: String? = null,
      sceneID: String,
  )

  /**
   * A reduced form of reportDislike: five Strings, no provider, no scene.
   */
  fun reportCardDislike(
      enterFrom: String,
      pageName: String,
      groupID: String,
      authorOpenId: String,
      label: String,
  )

  /**
   * reportCancelFavouriteCompilation has exactly the same parameter list.
   */
  fun reportFavouriteCompilation(
      enterFrom: String,
      groupID: String,
      authorOpenId: String,
      collectionName: String,
      creationID: String,
  )

  /**
   * Mirrors reportFavouriteCompilation parameter for parameter.
   */
  fun reportCancelFavouriteCompilation(
      enterFrom: String,
      groupID: String,
      authorOpenId: String,
      collectionName: String,
      creationID: String,
  )

  /**
   * extra defaults to an empty string and is the last parameter, so a positional call can stop
   * after aid.
   */
  fun reportFavorite(
      enterFrom: String,
      pageName: String,
      groupId: String,
      authorOpenId: String,
      aid: String,
      extra: String = "",
  )

  /**
   * Same signature and default as reportFavorite.
   */
  fun reportCancelFavorite(
      enterFrom: String,
      pageName: String,
      groupId: String,
      authorOpenId: String,
      aid: String,
      extra: String = "",
  )

  /**
   * The same five Strings also form reportCancelCollect and reportCollectSuccessDialogShow.
   */
  fun reportCollect(
      enterFrom: String,
      groupId: String,
      authorOpenId: String,
      aid: String,
      creationID: String,
  )

  fun reportCancelCollect(
      enterFrom: String,
      groupId: String,
      authorOpenId: String,
      aid: String,
      creationID: String,
  )

  /**
   * Shares its parameter list with reportCollect. The matching click method adds one trailing
   * clickType.
   */
  fun reportCollectSuccessDialogShow(
      enterFrom: String,
      groupId: String,
      authorOpenId: String,
      aid: String,
      creationID: String,
  )

  /**
   * clickType is the only field beyond the collect family's common five.
   */
  fun reportCollectSuccessDialogClick(
      enterFrom: String,
      groupId: String,
      authorOpenId: String,
      aid: String,
      creationID: String,
      clickType: String,
  )

  /**
   * reportFavouriteNoticeClick takes the same six Strings in the same order.
   */
  fun reportFavouriteNoticeShow(
      enterFrom: String,
      pageName: String,
      groupId: String,
      authorOpenId: String,
      aid: String,
      creationID: String,
  )

  fun reportFavouriteNoticeClick(
      enterFrom: String,
      pageName: String,
      groupId: String,
      authorOpenId: String,
      aid: String,
      creationID: String,
  )

  /**
   * playFrom is an Int here but a String in reportChangeSpeedMode and reportSpeedModePlayTime.
   * Converting a value between these calls needs an explicit conversion.
   */
  fun reportAutoPlaySwitch(
      enterFrom: String,
      pageName: String,
      groupID: String,
      authorOpenId: String,
      isFullScreen: String,
      autoPlaySwitch: Boolean,
      playFrom: Int,
      provider: ParamsProvider? = null,
  )

  /**
   * extra is a required non-null String here. Only provider is optional, and it comes last.
   */
  fun reportAutoSlideStatus(
      enterFrom: String,
      pageName: String,
      groupID: String,
      authorOpenId: String,
      aid: String,
      isFullScreen: String,
      isAutoSlide: Boolean,
      slideCount: Int,
      isSuccess: Boolean,
      extra: String,
      provider: ParamsProvider? = null,
  )

  /**
   * currentSpeed is required but follows three defaulted Strings. A positional call must still
   * supply multiSpeedSwitch, playFrom and slideDirection to reach it. To use those defaults, pass
   * `currentSpeed = 1.5f` by name, and likewise isAfterVideo or provider if needed.
   */
  fun reportChangeSpeedMode(
      enterFrom: String,
      pageName: String,
      groupID: String,
      authorOpenId: String,
      isFullScreen: String,
      isMultiSpeedSwitch: String,
      isSlidDirFollow: Boolean,
      multiSpeedSwitch: String = "",
      playFrom: String = "",
      slideDirection: String = "",
      currentSpeed: Float,
      isAfterVideo: Boolean = false,
      provider: ParamsProvider? = null,
  )

  /**
   * speed and playDuration are required after three defaulted Strings. As with
   * reportChangeSpeedMode, omitting those defaults requires named arguments.
   */
  fun reportSpeedModePlayTime(
      enterFrom: String,
      pageName: String,
      groupID: String,
      authorOpenId: String,
      isFullScreen: String,
      isMultiSpeedSwitch: String,
      isAutoPlay: Boolean,
      multiSpeedSwitch: String = "",
      playFrom: String = "",
      slideDirection: String = "",
      speed: Float,
      playDuration: Long,
      provider: ParamsProvider? = null,
  )

  /**
   * speed is a Float and duration a Long, so swapping them positionally fails to compile.
   */
  fun reportMultiSpeedSwitch(
      enterFrom: String,
      creationID: String,
      authorOpenId: String,
      speed: Float,
      duration: Long,
  )

  /**
   * A report of an item. postReportExtra carries the host's raw data for the item.
   */
  fun reportReport(
      enterFrom: String,
      authorOpenId: String,
      groupId: String,
      hostGroupId: String,
      imprId: String,
      logPb: String,
      isPlaylistCollected: Boolean,
      enterMethod: String,
      paramsProvider: ParamsProvider?,
      postReportExtra: String?,
      groupSource: String,
      previousPage: String,
  )

  /**
   * Takes only a creation id, with no scene or author context.
   */
  fun reportContentShow(creationID: String)

  /**
   * The empty default body lets implementers skip this method. On an implementation that does not
   * override it, a call does nothing.
   */
  fun reportChangeSpeedGuideShow(enterFrom: String, authorOpenId: String) {
  }

  /**
   * Also has an empty body, so implementers can leave the show and use reports unimplemented
   * independently.
   */
  fun reportChangeSpeedGuideUse(enterFrom: String, authorOpenId: String) {
  }

  /**
   * authorName is last and defaults to an empty string. reportVideoCardDuration and
   * reportVideoCardPlay require it instead.
   */
  fun reportVideoCardClick(contentId: String, sceneId: String, enterFrom: String,
      url: String, authorId: String, authorName: String = "",
  )

  /**
   * duration comes first here, unlike the other video-card methods, which start with contentId.
   * Moving arguments between these calls positionally would shift every String.
   */
  fun reportVideoCardDuration(
      duration: Long,
      contentId: String,
      sceneId: String, enterFrom: String,
      authorId: String,
      authorName: String,
  )

  /**
   * Same fields as reportVideoCardClick, with authorName again optional.
   */
  fun reportVideoCardShow(
      contentId: String,
      sceneId: String,
      enterFrom: String,
      url: String,
      authorId: String, authorName: String = "",
  )

  /**
   * authorName has no default here, although reportVideoCardShow and reportVideoCardClick give it
   * one.
   */
  fun reportVideoCardPlay(contentId: String, sceneId: String, enterFrom: String, authorId: String,
      authorName: String,
  )

  /**
   * lastGid, codecType and currentState are required but follow several defaulted parameters. Any
   * call that omits a default must name those three. isFullScreen is a Boolean here, while most
   * report methods take it as a String. lastSpeed is nullable but defaults to an empty string, not
   * null.
   */
  fun reportPlayTime(
    enterFrom: String,
    pageName: String,
    groupId: String,
    playDuration: Long,
    aid: String,
    eventScene: String,
    videoType: String,
    isAutoPlay: Boolean,
    isSlide: Boolean,
    lastSpeed: String? = "",
    isFullScreen: Boolean = false,
    totalDuration: Long = 0,
    videoId: String = "",
    videoWidth: String = "",
    provider: ParamsProvider? = null,
    lastGid: String,
    codecType: String,
    currentState: String,
    bandwidth: String = "",
    encodedVolume: String = "",
    totalFlow: Int = 0,
    isHighQualityEffect: String = "",
  )

  /**
   * postExtra and exit_type are nullable without defaults, so each must be passed, possibly as
   * null. exit_type keeps its snake_case name for named-argument callers.
   */
  fun reportPostPlayTime(
      enterFrom: String,
      groupId: String,
      hostGroupId: String,
      duration: Long,
      imprId: String,
      fromGroupId: String,
      logPb: String,
      isPlaylistCollected: Boolean,
      position: String,
      isPlaylistPart: Boolean,
      poiId: String,
      isPlaylistMixId: Boolean,
      paramsProvider: ParamsProvider?,
      authorOpenId: String,
      previousPage: String,
      groupSource: String,
      postExtra: String?,
      exit_type: String?,
      groupDuration: String,
  )

  /**
   * poiId comes before isPlaylistMixId here but after it in reportPostPlayTime. Because one is a
   * String and the other a Boolean, a swapped positional call fails to compile rather than
   * misreporting.
   */
  fun reportPostVideoPlay(
      enterFrom: String,
      groupId: String,
      hostGroupId: String,
      imprId: String,
      fromGroupId: String,
      logPb: String,
      isPlaylistCollected: Boolean,
      position: String,
      isPlaylistPart: Boolean,
      isPlaylistMixId: Boolean,
      poiId: String,
      isAutoPlay: Boolean,
      paramsProvider: ParamsProvider?,
      authorOpenId: String,
      previousPage: String,
      groupSource: String,
      postExtra: String?,
      playletInfoSecond: String?,
  )

  /**
   * All seventeen parameters are required. paramsProvider is nullable but has no default, and
   * video_sources is the only Int.
   */
  fun reportVideoPlayFinish(
      enterFrom: String,
      groupId: String,
      hostGroupId: String,
      imprId: String,
      fromGroupId: String,
      isPlaylistPart: Boolean,
      isPlaylistMixId: Boolean,
      enterMethod: String,
      playType: String,
      paramsProvider: ParamsProvider?,
      authorOpenId: String,
      previousPage: String,
      groupSource: String,
      hostEnterFrom: String,
      enterType: String,
      video_sources: Int,
      contentForm: String,
  )


  /**
   * reportVideoPlayForSeries has the identical parameter list. The two Ints, total and order
   * number, are adjacent, so swapping them positionally still compiles.
   */
  fun reportVideoPlayFinishForSeries(
      authorOpenid: String,
      episodeId: String,
      playletId: String,
      playletName: String,
      enterFrom: String,
      playlet_total_num: Int,
      playlet_order_num: Int,
      paymentStatus: String,
      enterMethod: String,
      payType: String
  )

  /**
   * Mirrors reportVideoPlayFinishForSeries exactly.
   */
  fun reportVideoPlayForSeries(
      authorOpenid: String,
      episodeId: String,
      playletId: String,
      playletName: String,
      enterFrom: String,
      playlet_total_num: Int,
      playlet_order_num: Int,
      paymentStatus: String,
      enterMethod: String,
      payType: String
  )

  /**
   * authorOpenId is the second parameter here. In reportFollowCancel it comes after
   * paramsProvider, so copied positional calls need care.
   */
  fun reportFollow(
      enterFrom: String,
      authorOpenId: String,
      groupId: String,
      hostGroupId: String,
      imprId: String,
      logPb: String,
      isPlaylistCollected: Boolean,
      followType: String,
      isMe: Boolean,
      paramsProvider: ParamsProvider?,
      previousPage: String,
      groupSource: String,
      eventExtra: String?,
  )

  /**
   * authorOpenId sits after paramsProvider here, unlike reportFollow and reportFollowShow. isMe
   * stays required.
   */
  fun reportFollowCancel(
      enterFrom: String,
      groupId: String,
      hostGroupId: String,
      imprId: String,
      logPb: String,
      isPlaylistCollected: Boolean,
      followType: String,
      isMe: Boolean,
      paramsProvider: ParamsProvider?,
      authorOpenId: String,
      previousPage: String,
      groupSource: String,
      eventExtra: String?,
  )

  /**
   * Unlike reportFollow and reportFollowCancel, this method has no isMe parameter.
   */
  fun reportFollowShow(
      enterFrom: String,
      authorOpenId: String,
      groupId: String,
      hostGroupId: String,
      imprId: String,
      logPb: String,
      isPlaylistCollected: Boolean,
      followType: String,
      paramsProvider: ParamsProvider?,
      previousPage: String,
      groupSource: String,
      eventExtra: String?,
  )

  /**
   * The author is passed as authorUserId, not an open id. isFullScreen is a Boolean, and lastSpeed
   * is a non-null String without a default.
   */
  fun reportShareVideo(
      enterFrom: String,
      pageName: String,
      groupId: String,
      authorUserId: String,
      aid: String,
      videoType: String,
      isAutoPlay: Boolean,
      lastSpeed: String,
      isFullScreen: Boolean,
      provider: ParamsProvider? = null,
  )

  /**
   * position appears between logPb and isPlaylistCollected. reportLikeCancel has no position
   * parameter.
   */
  fun reportLike(
      enterFrom: String,
      groupId: String,
      hostGroupId: String,
      imprId: String,
      logPb: String,
      position: String,
      isPlaylistCollected: Boolean,
      isPlaylistPart: Boolean,
      paramsProvider: ParamsProvider?,
      postLikeExtra: String?,
      authorOpenId: String,
      previousPage: String,
      groupSource: String,
      playType: String,
  )

  /**
   * Same as reportLike minus position, so the Boolean isPlaylistCollected moves up one slot.
   */
  fun reportLikeCancel(
      enterFrom: String,
      groupId: String,
      hostGroupId: String,
      imprId: String,
      logPb: String,
      isPlaylistCollected: Boolean,
      isPlaylistPart: Boolean,
      paramsProvider: ParamsProvider?,
      postLikeExtra: String?,
      authorOpenId: String,
      previousPage: String,
      groupSource: String,
      playType: String,
  )

  /**
   * reportTeenLikeCancel takes the same six Strings.
   */
  fun reportTeenLike(
      enterFrom: String,
      pageName: String,
      groupId: String,
      authorUserId: String,
      aid: String,
      videoType: String,
  )

  fun reportTeenLikeCancel(
      enterFrom: String,
      pageName: String,
      groupId: String,
      authorUserId: String,
      aid: String,
      videoType: String,
  )

  /**
   * playDuration is a Long placed before videoType, unlike the other teen methods.
   */
  fun reportTeenPlayTime(
      enterFrom: String,
      pageName: String,
      groupId: String,
      authorUserId: String,
      aid: String,
      playDuration: Long,
      videoType: String,
      isAutoPlay: Boolean,
  )

  /**
   * reportTeenagerVideoPlay has the same parameter list.
   */
  fun reportTeenVideoPlayFinish(
      enterFrom: String,
      pageName: String,
      groupId: String,
      authorUserId: String,
      aid: String,
      videoType: String,
      isAutoPlay: Boolean,
  )

  fun reportTeenagerVideoPlay(
      enterFrom: String,
      pageName: String,
      groupId: String,
      authorUserId: String,
      aid: String,
      videoType: String,
      isAutoPlay: Boolean,
  )

  /**
   * reportAutoPlayClick takes exactly the same parameters. paramsProvider is required even when
   * null.
   */
  fun reportAutoPlayShow(
      enterFrom: String,
      authorOpenId: String,
      groupId: String,
      hostGroupId: String,
      imprId: String,
      logPb: String,
      isPlaylistCollected: Boolean,
      enterMethod: String,
      showType: String,
      paramsProvider: ParamsProvider?,
  )

  fun reportAutoPlayClick(
      enterFrom: String,
      authorOpenId: String,
      groupId: String,
      hostGroupId: String,
      imprId: String,
      logPb: String,
      isPlaylistCollected: Boolean,
      enterMethod: String,
      showType: String,
      paramsProvider: ParamsProvider?,
  )


  /**
   * fromValue and toValue are both Floats, so positional order decides which is the start value.
   */
  fun reportLongPress(
      authorOpenId: String,
      enterFrom: String,
      groupId: String,
      imprId: String,
      eventExtra: String?,
      fromValue: Float,
      toValue: Float,
  )

  /**
   * Both timestamps are Longs in milliseconds, so swapping them compiles. The end time should come
   * second.
   */
  fun reportExitVideoProjection(
      projectionStartTimeMS: Long,
      projectionEndTimeMS: Long,
  )

  /**
   * Returns a plain Boolean with no arguments. The three-argument setCurrentPageInfo is the only
   * shown method that takes an isFirstVideo flag.
   */
  fun isCurrentFirstVideo(): Boolean

  /**
   * Thirteen required Strings precede the optional provider. Named arguments are the only guard
   * against misordering them.
   */
  fun reportLiveSDKLiveShow(
      liveRoomId: String,
      authorId: String,
      enterFrom: String,
      itemId: String,
      isPlay: String,
      playFrom: String,
      isFullScreen: String,
      groupId: String,
      pageName: String,
      eventTrack: String,
      extra: String,
      logPb: String,
      requestId: String,
      provider: ParamsProvider? = null,
  )

  /**
   * duration is the single Long among the Strings. provider remains optional and last.
   */
  fun reportLiveSDKLiveWindowDuration(
      liveRoomId: String,
      authorId: String,
      enterFrom: String,
      groupId: String,
      pageName: String,
      itemId: String,
      extra: String,
      comboPushShowTime: String,
      playFrom: String,
      duration: Long,
      provider: ParamsProvider? = null,
  )

  /**
   * paramsProvider has no default here, unlike the live-show methods above, so callers must pass
   * it explicitly.
   */
  fun reportLiveSDKRecLivePlay(
      enterFromMerge: String,
      enterMethod: String,
      actionType: String,
      anchorId: String,
      roomId: String,
      fromRoomId: String,
      requestId: String,
      anchorAid: String,
      xgUid: String,
      videoSource: String,
      paramsProvider: ParamsProvider?,
  )

  /**
   * component_pos and list_index are adjacent Ints, so swapping them compiles. eventExtra is
   * nullable and required.
   */
  fun reportGuideComponentShow(
      enterFrom: String,
      authorOpenId: String,
      groupId: String,
      imprId: String,
      logPb: String,
      group_source: String,
      previous_page: String,
      from_group_id: String,
      component_type: String,
      content_id: String,
      component_pos: Int,
      list_index: Int,
      eventExtra: String?,
  )

  /**
   * Same as reportGuideComponentShow plus click_area, inserted before eventExtra.
   */
  fun reportGuideComponentClick(
      enterFrom: String,
      authorOpenId: String,
      groupId: String,
      imprId: String,
      logPb: String,
      group_source: String,
      previous_page: String,
      from_group_id: String,
      component_type: String,
      content_id: String,
      component_pos: Int,
      list_index: Int,
      click_area: String,
      eventExtra: String?,
  )

  /**
   * reportHistoryAnchorClick has an identical signature, with provider optional in both.
   */
  fun reportHistoryAnchorShow(
      creationID: String,
      sceneID: String,
      authorOpenId: String,
      pageName: String,
      enterFrom: String,
      historyAnchor: String,
      provider: ParamsProvider? = null,
  )

  fun reportHistoryAnchorClick(
      creationID: String,
      sceneID: String,
      authorOpenId: String,
      pageName: String,
      enterFrom: String,
      historyAnchor: String,
      provider: ParamsProvider? = null,
  )

  /**
   * duration is a String here, not a numeric type. reportHistoryMaskClick matches this signature.
   */
  fun reportHistoryMaskShow(
      sceneID: String,
      authorOpenId: String,
      pageName: String,
      enterFrom: String,
      creationID: String,
      duration: String,
      provider: ParamsProvider? = null,
  )

  fun reportHistoryMaskClick(
      sceneID: String,
      authorOpenId: String,
      pageName: String,
      enterFrom: String,
      creationID: String,
      duration: String,
      provider: ParamsProvider? = null,
  )

  /**
   * playScene defaults to "detail" but is followed by the required isSlide. A positional call must
   * therefore spell out playScene, and omitting it requires naming isSlide, isFirstPlay, lastGid
   * and codecType. Example: `reportVideoPlay(c, s, a, p, e, "0", true, isSlide = false,
   * isFirstPlay = true, lastGid = g, codecType = t)`.
   */
  fun reportVideoPlay(
      creationID: String,
      sceneID: String,
      authorOpenId: String,
      pageName: String,
      enterFrom: String,
      isFullScreen: String,
      isAutoPlay: Boolean,
      playScene: String = "detail",
      isSlide: Boolean,
      isSlidingSwitch: Boolean = false,
      isFirstPlay: Boolean,
      lastSpeed: String? = "",
      isFromHistory: Boolean = false,
      isPreload: Boolean = false,
      videoId: String = "",
      logPb: String = "",
      provider: ParamsProvider? = null,
      lastGid: String,
      codecType: String,
      bandwidth: String = "",
      encodedVolume: String = "",
      currentState: String = "",
      totalFlow: Int = 0,
      isHighQualityEffect: String = "",
  )

  /**
   * currentIndex and totalCount are adjacent Ints. groupID comes last, after logPb.
   */
  fun reportLockeCoverShow(
      creationID: String,
      sceneID: String,
      authorOpenId: String,
      pageName: String,
      enterFrom: String,
      currentIndex: Int,
      totalCount: Int,
      logPb: String,
      groupID: String,
  )

  /**
   * playTime is a Double, speed a Float and duration a Long. progress, unlockPage, currentIndex
   * and totalCount are nullable without defaults, and all must be passed. As in reportVideoPlay,
   * the defaulted playScene precedes required parameters.
   */
  fun reportVideoOver(
      creationID: String,
      sceneID: String,
      authorOpenId: String,
      pageName: String,
      enterFrom: String,
      isFullScreen: String,
      isAutoPlay: Boolean,
      playScene: String = "detail",
      playTime: Double,
      speed: Float,
      duration: Long,
      progress: Float?,
      feedBackType: Int,
      isSlide: Boolean,
      isSlidingSwitch: Boolean,
      unlockPage: Int?,
      currentIndex: Int?,
      totalCount: Int?,
      provider: ParamsProvider? = null,
  )

  /**
   * All parameters are required. isSlidingSwitch is a Boolean here but a String in
   * reportShowProduct.
   */
  fun reportMultiPhotoSlide(
      creationID: String,
      sceneID: String,
      authorOpenId: String,
      pageName: String,
      enterFrom: String,
      isFullScreen: String,
      logPb: String,
      groupID: String,
      isAutoPlay: Boolean,
      isSlidingSwitch: Boolean,
  )

  /**
   * Four required Strings with no provider.
   */
  fun reportEnterAdPager(
      isFullScreen: String,
      toEnterFrom: String,
      twoDirectedStreamCollection: String,
      aid: String,
  )

  /**
   * These parameter names use snake_case. Kotlin named arguments make parameter names part of the
   * call syntax, so renaming them breaks callers that pass them by name. The same holds for
   * reportJumpToDouyin.
   */
  fun reportUnlockedResult(
      target_enter_from: String,
      full_screen_category: String,
      full_screen_logpb: String,
      aid: String,
  )

  /**
   * Three Strings with no provider or scene context.
   */
  fun reportUnlockInOrder(enterFrom: String, groupID: String, aid: String)

  /**
   * flipDistanceX and flipDistanceY are adjacent Floats, so their order is unchecked.
   * clickPosition is last, nullable and required.
   */
  fun reportClickTransLayer(
      enterFrom: String,
      authorOpenId: String,
      groupId: String,
      hostGroupId: String,
      imprId: String,
      logPb: String,
      isPlaylistCollected: Boolean,
      paramsProvider: ParamsProvider?,
      flipDistanceX: Float,
      flipDistanceY: Float,
      groupSource: String,
      previousPage: String,
      clickPosition: String?
  )

  // 商品上报相关 start=======================================

  fun reportClickProduct(
      creationID: String,
      sceneID: String,
      authorOpenId: String,
      pageName: String,
      enterFrom: String,
      itemIndex: Int,
      groupID: String,
      logPb: String,
      isFullScreen: String,
      speed: String,
      cartSourceType: Int,
      declarationOpenId: String,
      feedType: String,
      itemID: String,
      collectionSortType: String,
      isMillisecond: String,
      clickReason: String,
      provider: ParamsProvider? = null,
  )

  /**
   * isSlidingSwitch is a String here. itemIDs carries several ids in one String, while
   * reportClickProduct takes a single itemID.
   */
  fun reportShowProduct(
      creationID: String,
      sceneID: String,
      authorOpenId: String,
      pageName: String,
      enterFrom: String,
      bubbleIndex: Int,
      groupID: String,
      logPb: String,
      isFullScreen: String,
      speed: String,
      leftBubble: Int,
      itemIDs: String,
      feedType: String,
      collectionSortType: String,
      isMillisecond: String,
      isSlidingSwitch: String,
      provider: ParamsProvider? = null,
  )

  // 商品图标曝光
  fun reportProductEntranceShow(
      creationID: String,
      sceneID: String,
      authorOpenId: String,
      pageName: String,
      enterFrom: String,
      entranceLabel: Int,
      groupID: String,
      logPb: String,
      isFullScreen: String,
      speed: String,
      itemIndex: Int,
      feedType: String,
      extra: String,
      collectionSortType: String,
      provider: ParamsProvider? = null,
  )

  /**
   * Differs from reportProductEntranceShow by taking enterCardType where that method takes extra.
   * The two are not interchangeable even though both are Strings.
   */
  fun reportProductEntranceClick(
      creationID: String,
      sceneID: String,
      authorOpenId: String,
      pageName: String,
      enterFrom: String,
      entranceLabel: Int,
      groupID: String,
      logPb: String,
      isFullScreen: String,
      speed: String,
      itemIndex: Int,
      enterCardType: String,
      feedType: String,
      collectionSortType: String,
      provider: ParamsProvider? = null,
  )

  /**
   * lastLagValidTime is a Long and lastLagValidResult and progress are Ints. Unlike
   * reportStayPageResult, progress here is an Int.
   */
  fun reportStayPageLinkResult(
      creationID: String,
      sceneID: String,
      authorOpenId: String,
      pageName: String,
      enterFrom: String,
      isFullScreen: String,
      isAutoPlay: Boolean,
      lastLagValidTime: Long,
      lastLagValidResult: Int,
      itemId: String,
      progress: Int,
      provider: ParamsProvider? = null,
  )

  /**
   * progress and advance are Longs. lastStatus is a nullable Int that must be passed, possibly as
   * null.
   */
  fun reportStayPageResult(
      creationID: String,
      sceneID: String,
      authorOpenId: String,
      pageName: String,
      enterFrom: String,
      isFullScreen: String,
      isAutoPlay: Boolean,
      progress: Long,
      advance: Long,
      isSlidingSwitch: Boolean,
      lastStatus: Int?,
      provider: ParamsProvider? = null,
  )

  // 商品上报相关 end=======================================

  fun reportShowStoreEntrance(
      creationID: String,
      sceneID: String,
      authorOpenId: String,
      pageName: String,
      enterFrom: String,
      isFullScreen: String,
      groupID: String,
      storeId: String,
  )

  /**
   * Identical to reportShowStoreEntrance.
   */
  fun reportClickStoreEntrance(
      creationID: String,
      sceneID: String,
      authorOpenId: String,
      pageName: String,
      enterFrom: String,
      isFullScreen: String,
      groupID: String,
      storeId: String,
  )

  /**
   * 导购组件小卡曝光
   */
  fun reportCpsShoppingCardShow(
      cpsLabel: String,
      itemId: String,
      creationID: String,
      sceneID: String,
      authorOpenId: String,
      pageName: String,
      enterFrom: String,
      isFullScreen: String,
  )

  /**
   * 导购组件小卡点击
   */
  fun reportCpsShoppingCardClick(
      cpsLabel: String,
      itemId: String,
      creationID: String,
      sceneID: String,
      authorOpenId: String,
      pageName: String,
      enterFrom: String,
      isFullScreen: String,
  )

  /**
   * reportPlayletSlide has exactly the same parameter list.
   */
  fun reportPlayletListShow(
      enterFrom: String,
      pageName: String,
      groupId: String,
      location: Int,
      aid: String,
      cardType: String,
  )

  /**
   * fromGroupId leads here, while reportPlayletListShow starts with enterFrom.
   */
  fun reportPlayletVideoShow(
      fromGroupId: String,
      playId: String,
      cardType: String,
      enterFrom: String,
      location: Int,
      pageName: String,
      groupId: String,
      aid: String,
  )

  /**
   * Adds episodeIndex next to location. Both are Ints, so their positional order is unchecked.
   */
  fun reportPlayletVideoClick(
      fromGroupId: String,
      playId: String,
      cardType: String,
      enterFrom: String,
      location: Int,
      episodeIndex: Int,
      pageName: String,
      groupId: String,
      aid: String,
  )

  /**
   * Omits cardType and groupId, which the other playlet video methods carry.
   */
  fun reportPlayletVideoButtonClick(
      fromGroupId: String,
      playId: String,
      enterFrom: String,
      pageName: String,
      location: Int,
      aid: String,
  )

  /**
   * Same signature as reportPlayletListShow.
   */
  fun reportPlayletSlide(
      enterFrom: String,
      pageName: String,
      groupId: String,
      location: Int,
      aid: String,
      cardType: String,
  )


  /**
   * extra and contentType are required but follow the defaulted provider and logPb. To omit those
   * defaults, name the last two, e.g. `extra = x, contentType = t`. logPb defaults to null here,
   * whereas other methods default it to an empty string or require it.
   */
  fun reportClickCommentButton(
      fromGroupId: String,
      sceneID: String,
      authorOpenId: String,
      pageName: String,
      enterFrom: String,
      isFullScreen: String,
      isAutoPlay: Boolean,
      provider: ParamsProvider? = null,
      logPb: String? = null,
      extra: String,
      contentType: String,
  )

  /**
   * The event name is passed as data, with an optional JSONObject for its fields.
   */
  fun reportCsjEvent(eventName: String, extra: JSONObject?)

  /**
   * 界面打开
   */
  fun reportGoDetailPageStart(
      aid: String,
      episodesIndex: String,
      jumpType: String,
      enterFrom: String,
      accountId: String, authorName: String,
      isAutoPlay: Boolean,
      isSlide: Boolean,
      provider: ParamsProvider? = null,
  )

  /**
   * 分享点击
   */
  fun reportClickShareButton(
      enterFrom: String,
      authorOpenId: String,
      groupId: String,
      hostGroupId: String,
      imprId: String,
      logPb: String,
      isPlaylistCollected: Boolean,
      isPlaylistPart: Boolean,
      postShareExtra: String?,
      paramsProvider: ParamsProvider?
  )

  /**
   * 点击头像
   */
  fun reportClickAvatar(
      conversationId: String,
      authorOpenId: String,
      aid: String,
      type: String,
      extra: String,
      enterFrom: String,
      isFullScreen: Boolean,
      provider: ParamsProvider? = null,
  )

  /**
   * videoHeight and videoWidth are Ints here, while reportPlayTime takes videoWidth as a String.
   * totalDuration and extra share one source line but are separate parameters.
   */
  fun reportPlayTimeSeries(
      enterFrom: String,
      pageName: String,
      groupId: String,
      playType: String,
      videoId: String,
      videoHeight: Int,
      videoWidth: Int,
      logPb: String,
      status: String,
      totalDuration: Long, extra: String,
  )

  /**
   * Both the event name and the String-to-String map are non-null. An event with no fields passes
   * an empty map.
   */
  fun reportHostEvent(eventName: String, params: Map<String, String>)

  /**
   * Apart from eventName, every parameter is nullable, and none has a default.
   */
  fun reportCommentEvent(eventName: String, extra: Map<String, Any>?, hostEventPage: String?, paramsProvider: ParamsProvider?)

  /**
   * clickPosition is the only nullable parameter and must be passed explicitly.
   */
  fun reportCopyWritingUnfold(
      authorOpenId: String,
      enterFrom: String,
      groupId: String,
      imprId: String,
      fromGroupId: String,
      unfoldMethod: String,
      groupSource: String,
      previousPage: String,
      clickPosition: String?
  )

  /**
   * 点击观看合集入口
   */
  fun reportCompilationBarClick(
      enterFrom: String,
      toEnterFrom: String,
      lastGid: String,
      fromGid: String,
      aid: String,
      actionType: String = "watch",
  )

  /**
   * Same signature as reportCompilationBarClick, with actionType defaulting to "watch" as the
   * final parameter.
   */
  fun reportCompilationSelectVideoClick(
      enterFrom: String,
      toEnterFrom: String,
      lastGid: String,
      fromGid: String,
      aid: String,
      actionType: String = "watch",
  )

  /**
   * provider defaults to null but sits before the required aid, contentType and feedType. Skipping
   * it requires naming those three.
   */
  fun reporFeedPageHotSlideDown(
      enterFrom: String,
      hotListId: String,
      hotListName: String,
      groupId: String,
      provider: ParamsProvider? = null,
      aid: String,
      contentType: String,
      feedType: String,
  )

  /**
   * Identical to reporFeedPageHotSlideDown, including the mid-list defaulted provider.
   */
  fun reportFeedPageSlideUp(
      enterFrom: String,
      hotListId: String,
      hotListName: String,
      groupId: String,
      provider: ParamsProvider? = null,
      aid: String,
      contentType: String,
      feedType: String,
  )

  /**
   * Five required Strings with no provider.
   */
  fun reportEnterOthersWorksFeed(
      enterFrom: String,
      enterMethod: String,
      authorOpenId: String,
      groupId: String,
      imprId: String
  )

  /**
   * 进入他人作品集
   */
  fun reportEnterPersonalDetail(
      enterFrom: String,
      enterMethod: String,
      groupId: String,
      hostGroupId: String,
      toUserId: String,
      imprId: String,
      logPb: String,
      isPlaylistCollected: Boolean,
      position: String,
      paramsProvider: ParamsProvider?,
      eventExtra: String?,
      authorOpenId: String,
      previousPage: String,
      groupSource: String,
  )

  /**
   * isFullScreen is a Boolean here, and only provider is optional.
   */
  fun reportEnterPersonalFavorite(
      clickSource: String,
      enterFrom: String,
      pageName: String,
      itemId: String,
      authorId: String,
      episodesIndex: String,
      aid: String,
      isFullScreen: Boolean,
      title: String,
      provider: ParamsProvider? = null,
  )

  /**
   * enterFrom is nullable here, unlike most report methods, which require it non-null.
   */
  fun reportExitToastShow(enterFrom: String?)

  /**
   * status is an Int, paired with an errorMsg String that is required even on success.
   */
  fun reportFeedManualLoadingResult(
      duration: Long,
      status: Int,
      enterFrom: String,
      errorMsg: String,
      provider: ParamsProvider? = null,
  )

  /**
   * All five parameters are Strings, so only named arguments protect against misordering.
   */
  fun reportJumpToDouyin(author_id: String, enter_from: String, aid: String, group_id: String, url: String)

  /**
   * Takes only a creation id.
   */
  fun reportEnterOtherStoryPage(creationID: String)

  /**
   * authPosition and authSource are nullable. isSkipConfirm and isOneClickLogin are Strings, while
   * isAuthorized is a Boolean.
   */
  fun reportAwemeAuthClick(
      authPosition: String?,
      isSkipConfirm: String,
      isOneClickLogin: String,
      isAuthorized: Boolean,
      authSource: String?,
  )

  /**
   * Same leading four parameters as reportAwemeAuthClick, without authSource.
   */
  fun reportAwemeAuthPopShow(
      authPosition: String?,
      isSkipConfirm: String,
      isOneClickLogin: String,
      isAuthorized: Boolean,
  )

  /**
   * All three error fields are nullable and required, so a successful result passes nulls for
   * them.
   */
  fun reportAwemeAuthPopResult(
      authPosition: String?,
      isSkipConfirm: String,
      isOneClickLogin: String,
      isAuthorized: Boolean,
      errorCode: Int?,
      errorMsg: String?,
      errorDetail: String?,

  )

  /**
   * Only enterFrom is required. provider can be omitted.
   */
  fun reportPlanBFollowPageShow(enterFrom: String, provider: ParamsProvider? = null)

  /**
   * buttonPosition comes before enterFrom. Both are Strings, so their order is unchecked.
   */
  fun reportPlanBFollowPageClick(buttonPosition: String, enterFrom: String, provider: ParamsProvider? = null)

  // 首刷耗时
  fun reportRecommendFeedFirstBrushResult(
      success: Boolean,
      status: Int,
      enterFrom: String,
      referUrl: String,
      duration: Long,
      count: Int,
      provider: ParamsProvider? = null,
  )

  /**
   * count is an Int and isLoadMore a Boolean. provider is optional and last.
   */
  fun reportStartFetchFeedInterface(
      enterFrom: String,
      count: Int,
      isLoadMore: Boolean,
      provider: ParamsProvider? = null,
  )

  /**
   * Returns a Boolean answer with no arguments. No setter in this interface takes a matching flag.
   */
  fun isAtPersonalPage(): Boolean

  /**
   * Like isAtPersonalPage, it has no parameters, so the answer depends entirely on state kept by
   * the implementation.
   */
  fun isAtFeedRecommendPage(): Boolean

}
