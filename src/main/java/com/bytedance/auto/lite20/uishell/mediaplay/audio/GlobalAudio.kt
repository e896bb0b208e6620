/*
 * Keeps one process-wide audio player and mirrors its state into the platform media session.
 * Callers hand in a playlist through playBySchema, tryPlayBySchema or playByBreakPoint. The wanted
 * index, media id and start position are stored as pending values. Once the player reports a
 * finished, non-empty list update, selectPendingMedia picks the item, and onMediaSelectResult
 * starts playback when the player reports that selection. Player state changes, a periodic
 * position timer and VIP changes each push playback state, metadata or history to MediaManager and
 * the history reporter, sharing currentMedia and the pending fields set up before the init block
 * registers every listener.
 */
package com.bytedance.auto.lite20.uishell.mediaplay.audio

import android.media.session.PlaybackState
import android.net.Uri
import android.text.TextUtils
import com.bytedance.auto.lite.adaption.framework.MediaManager
import com.bytedance.auto.lite.adaption.framework.PlatformLoader
import com.bytedance.auto.lite.base.util.ToastUtils
import com.bytedance.auto.lite.infra.core.api.CubeUserPrivacy
import com.bytedance.auto.lite.infra.core.config.CubePlatformConfig
import com.bytedance.auto.lite.infra.core.context.CubeContext
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite.serviceapi.api.CubeUserPrivacyService
import com.bytedance.auto.lite20.uishell.R
import com.bytedance.auto.lite20.uishell.data.FeedItemModel
import com.bytedance.auto.lite20.uishell.data.isVipSong
import com.bytedance.auto.lite20.uishell.data.toMediaMetadata
import com.bytedance.auto.lite20.uishell.data.toQueueItem
import com.bytedance.auto.lite20.uishell.loader.ILoader
import com.bytedance.auto.lite20.uishell.loader.LoaderException
import com.bytedance.auto.lite20.uishell.loader.loadIfEmpty
import com.bytedance.auto.lite20.uishell.mediaplay.MediaListReentranceStrategy
import com.bytedance.auto.lite20.uishell.mediaplay.MediaSchemaParser
import com.bytedance.auto.lite20.uishell.mediaplay.PlayBreakPoint
import com.bytedance.auto.lite20.uishell.play.advance.medialist.EmptyMediaList
import com.bytedance.auto.lite20.uishell.play.advance.medialist.IMediaList
import com.bytedance.auto.lite20.uishell.play.advance.player.PlayState
import com.bytedance.auto.lite20.uishell.play.advance.player.PlayStateCompletion
import com.bytedance.auto.lite20.uishell.play.advance.player.PlayStateError
import com.bytedance.auto.lite20.uishell.play.advance.player.PlayStateIdle
import com.bytedance.auto.lite20.uishell.play.advance.player.PlayStateLoading
import com.bytedance.auto.lite20.uishell.play.advance.player.PlayStatePause
import com.bytedance.auto.lite20.uishell.play.advance.player.PlayStatePlay
import com.bytedance.auto.lite20.uishell.play.advance.player.PlayStatePrepare
import com.bytedance.auto.lite20.uishell.play.advance.player.PlayStateStop
import com.bytedance.auto.lite20.uishell.play.advance.player.toStandard
import com.bytedance.auto.lite20.uishell.play.advance.playmode.EPlayMode
import com.bytedance.auto.lite20.uishell.play.advance.plugin.PositionUpdateTimerPlugin
import com.bytedance.auto.lite20.uishell.play.advance.wrapper.IPlayCallback
import com.bytedance.auto.lite20.uishell.play.advance.wrapper.IPlayWrapper
import com.bytedance.auto.lite20.uishell.play.advance.wrapper.PlayWrapperAudio
import com.bytedance.auto.lite20.uishell.play.history.IPlayHistory
import com.bytedance.auto.lite20.uishell.play.history.PlayHistoryReporter
import com.bytedance.auto.lite20.uishell.play.parse.MediaParseCache
import com.bytedance.auto.lite20.uishell.sodavip.SodaVipCallback
import com.bytedance.auto.lite20.uishell.sodavip.SodaVipManager
import java.util.concurrent.TimeUnit
import kotlin.properties.Delegates
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

object GlobalAudio {
  private const val TAG = "GlobalAudio"
  private const val SESSION_NAME = "cube_audio"

  /**
   * SupervisorJob keeps one failed child, such as a preload, from cancelling the scope shared by
   * the player, history reporter and timer; no dispatcher is set here, so the launches below pass
   * Dispatchers.Main themselves.
   */
  val coroutineScope: CoroutineScope by lazy { CoroutineScope(SupervisorJob()) }

  /**
   * Created on first access, which is the init block registering the callback; it is the only
   * player this object drives, and obtainAudioPlay hands out this same instance.
   */
  internal val player: IPlayWrapper by lazy {
    PlayWrapperAudio(CubeContext.getApplication(), coroutineScope)
  }

  /**
   * 记录当前正在播放的音频
   */
  internal var currentMedia: FeedItemModel? = null

  /**
   * Two lists count as the same playlist only when their ids match, so playByBreakPoint keeps the
   * current queue instead of replacing it; a mismatch is logged with both ids.
   */
  private val defaultAudioReentranceStrategy = MediaListReentranceStrategy {
    newMediaList: IMediaList, oldMediaList: IMediaList ->
    val ret = newMediaList.id == oldMediaList.id
    if (!ret) {
      CubeLogger.d(TAG, "mediaList id changed, newList: ${newMediaList.id} oldList: ${oldMediaList.id}")
    }
    ret
  }

  /**
   * When set, this replaces the id comparison for every later playByBreakPoint call; null falls
   * back to the default strategy.
   */
  var customMediaListComparator: MediaListReentranceStrategy? = null

  private val currentMediaListComparable get() = customMediaListComparator ?: defaultAudioReentranceStrategy

  // 音频的历史记录处理
  private val historyReporter: IPlayHistory by lazy { PlayHistoryReporter(coroutineScope) }

  /**
   * 媒体播放状态变化
   */
  private val callback = object : IPlayCallback {
    override fun onListUpdate(
      list: List<FeedItemModel>,
      thisLoadList: List<FeedItemModel>,
      indexCorrector: (Int) -> Int
    ) {
      CubeLogger.d(TAG, "onMediaListUpdate(), list: $list")
      if (list.isNotEmpty()) {
        // Each queue id is the item's list position, 0 to size-1, so the session queue order
        // matches the player list.
        val items = list.mapIndexed { index, mediaItem -> mediaItem.toQueueItem(index.toLong()) }
        MediaManager.updateAudioPlaylist(SESSION_NAME, items, "AudioList")

        // 仅当本次加载的就是整个列表时，才恢复上次的播放模式
        if (thisLoadList.isNotEmpty() && list.size == thisLoadList.size) {
          // A mode the user picked by hand is kept; otherwise the mode saved on the list's last
          // play record wins, and without one the first supported mode is chosen.
          if (player.hasSwitchPlayModeByUser.not()) {
            val supportPlayModes = player.supportPlayMode
            val targetMode =
              player.selectedMediaList.lastPlayedMsg?.selectedPlayMode ?: supportPlayModes.first()
            CubeLogger.d(TAG, "onMediaListUpdate targetMode: $targetMode")
            player.setSelectedPlayMode(targetMode)
          }
        }
      } else {
        CubeLogger.d(TAG, "MediaList is empty, do nothing")
      }
    }

    // This runs after the list update, so selectPendingMedia sees the new items; an empty list
    // leaves the pending index and id in place for a later update.
    override fun onListUpdateFinish(list: List<FeedItemModel>) {
      if (list.isNotEmpty()) {
        selectPendingMedia()
      }
    }

    /**
     * Soda 试听锁定状态判断
     */
    override fun onMediaDataPrepared(media: FeedItemModel, isTrails: Boolean) {
      super.onMediaDataPrepared(media, isTrails)

      // The whole song may be played when it is not a VIP song or the local VIP flag is set.
      val hasRightPlayWholeSong = media.isVipSong().not() || SodaVipManager.isVipLocal

      CubeLogger.d(TAG, "onMediaDataPrepared hasRightPlayWholeSong:$hasRightPlayWholeSong isTrials:$isTrails")
      // Equal flags mean a mismatch: either a trial is playing though the whole song is allowed,
      // or the whole song is playing without that right, so the VIP state is refreshed.
      if (isTrails == hasRightPlayWholeSong) {
        SodaVipManager.refreshVip()
      }
    }

    override fun onMediaSelectResult(
      select: Boolean,
      media: FeedItemModel,
      mediaIndex: Int
    ) {
      // Order matters: currentMedia is set first so the session metadata and later state updates
      // carry this item's id, then playback starts at the pending position, then the list is
      // extended if the item is near its end.
      if (select) {
        CubeLogger.d(TAG, "Media found, try play")
        currentMedia = media
        playMediaAtPendingPosition(media)
        notifyMediaUpdateToSession()
        preloadOnCondition(mediaIndex)
      } else {
        CubeLogger.d(TAG, "Media not found, do nothing")
      }
    }

    override fun onPlayModeSelected(mode: EPlayMode) {
      super.onPlayModeSelected(mode)
      // The mode is saved on the list's last play record so that onListUpdate can restore it when
      // the list is loaded again.
      player.selectedMediaList.lastPlayedMsg?.selectedPlayMode = mode
    }

    override fun onPlayStateChange(oldState: PlayState, newState: PlayState) {
      when (newState) {
        is PlayStateIdle -> {
          // Idle reports position 0, while the other states send the player's current position.
          MediaManager.updateAudioPlaybackState(currentMedia?.itemId ?: "", PlaybackState.STATE_NONE, 0, player.speed)
        }
        is PlayStatePrepare -> {
          // History is reported for the selected media with the position read at prepare time, and
          // then the session metadata is refreshed.
          reportPreviousHistoryIfNeeded(player.selectedMedia, player.position)
          notifyMediaUpdateToSession()
        }
        is PlayStateCompletion -> {
          // autoNext is called first on every completion. Worked case: in a 10-item list in LOOP
          // mode, finishing index 9 shows the loop toast; index 0 is excluded, so a one-item list
          // never shows it.
          val mediaIndex = player.selectedIndex
          if (player.autoNext() &&
            player.selectedPlayMode == EPlayMode.LOOP &&
            (mediaIndex + 1) == player.selectedMediaList.list.size &&
            mediaIndex != 0
          ) {
            ToastUtils.show(R.string.uishell_play_loop_first_media, CubeContext.getApplication())
          }
          MediaManager.updateAudioPlaybackState(currentMedia?.itemId ?: "", PlaybackState.STATE_STOPPED, player.position.toLong(), player.speed)
        }
        is PlayStatePlay -> {
          val id = currentMedia?.itemId ?: ""
          if (MediaManager.updateAudioPlaybackState(id, PlaybackState.STATE_PLAYING, player.position.toLong(), player.speed).not()) {
            // 此时可能是会话失效，播放器还在播放，所以在这里设置一下MediaSession
            CubeLogger.d(TAG, "Media is invalid, update media to MediaSession, id: ${currentMedia?.itemId}")
            notifyMediaUpdateToSession()
          }
        }
        is PlayStateLoading -> {
          MediaManager.updateAudioPlaybackState(currentMedia?.itemId ?: "", PlaybackState.STATE_BUFFERING, player.position.toLong(), player.speed)
        }
        is PlayStateError -> {
          showErrorTips(newState)
          // 无版权
          if (newState.errorCode == 2147483646) {
            // The unavailable flag makes this skip run once per item: a repeat error on an item
            // already marked, or a null currentMedia, does not stop the player or call next again.
            if (currentMedia?.unavailable == false) {
              currentMedia?.unavailable = true
              player.stop()
              next()
            }
          }
          MediaManager.updateAudioPlaybackState(currentMedia?.itemId ?: "", PlaybackState.STATE_ERROR, player.position.toLong(), player.speed)
        }
        is PlayStatePause -> {
          MediaManager.updateAudioPlaybackState(currentMedia?.itemId ?: "", PlaybackState.STATE_PAUSED, player.position.toLong(), player.speed)
          // Each pause also reports history for the playing media at its current position.
          reportPreviousHistoryIfNeeded()
        }
        is PlayStateStop -> {
          MediaManager.updateAudioPlaybackState(currentMedia?.itemId ?: "", PlaybackState.STATE_STOPPED, player.position.toLong(), player.speed)
        }
      }
    }

    private fun showErrorTips(error: PlayStateError) {
      val context = CubeContext.getApplication()
      // Picks one toast: the two listed error codes get their own tips, and any other error shows
      // a retry tip when the network is up or a no-network tip when it is down.
      ToastUtils.show(when {
        error.errorCode == 2147483646 -> R.string.uishell_play_failure_no_copyright
        error.errorCode == 3 -> R.string.uishell_play_failure_buffering
        PlatformLoader.platform.networkCheck.isNetworkAvailable(context) -> R.string.uishell_play_please_retry
        else -> R.string.uishell_play_failure_non_network
      }, context)
    }
  }

  private val sodaVipStateCallback = object : SodaVipCallback {
    override fun onIsVipChange(isVip: Boolean) {
      // Any VIP change drops the cached parse results; equal trial and VIP flags mean the current
      // stream no longer matches the rights, so the playing item restarts from 0 ms, but only
      // while this player holds audio focus.
      val isTrial = player.isTrials()
      CubeLogger.d(TAG, "onIsVipChange isVip:$isVip isTrial:$isTrial")
      MediaParseCache.clearCache()
      // 如果当前状态还是对的，那没必要重新刷新播放
      if (isTrial == isVip && player.isAudioFocus()) {
        player.playMedia(player.playingMedia, 0)
      }
    }
  }

  private val positionTimer: PositionUpdateTimerPlugin by lazy {
    // Ticks at the configured audio update rate in milliseconds and does nothing unless the player
    // is playing; each tick also writes item id, progress and duration into the list's last play
    // record, keeping the resume record current.
    PositionUpdateTimerPlugin(player, coroutineScope, CubePlatformConfig.audioUpdateRateMs().toLong()) { position ->
      if (player.isPlaying()) {
        val id = currentMedia?.itemId ?: ""
        val updated = MediaManager.updateAudioPlaybackState(id, player.playState.toStandard(), position, player.speed)
        player.selectedMediaList.lastPlayedMsg?.apply {
          this.itemId = player.selectedMedia.itemId
          this.progress = position.toInt()
          this.duration = player.duration
        }
        if (updated.not()) {
          // 此时可能是会话失效，播放器还在播放，所以在这里设置一下MediaSession
          CubeLogger.d(TAG, "Media is invalid, update media to MediaSession, id: ${currentMedia?.itemId}")
          notifyMediaUpdateToSession()
        }
      }
    }
  }

  private val privacyListener = object : CubeUserPrivacyService.PrivacyListener {
    override fun onAgreed() {
      CubeLogger.d(TAG, "privacyListener onAgreed")
      // When the platform blocks playback before agreement, agreeing resumes the selected list;
      // with no list selected yet, nothing plays.
      if (CubePlatformConfig.disableMediaPlayBeforeAgreed()) {
        if (player.selectedMediaList != EmptyMediaList) {
          player.play()
        }
      }
    }
  }

  internal fun notifyMediaUpdateToSession() {
    currentMedia?.let { media ->
      CubeLogger.d(TAG, "notifyMediaUpdateToSession(), id: ${media.itemId}")
      // 0L - 1 evaluates to -1, which is sent as the duration until the player has prepared; after
      // that the player's own duration is used.
      val duration = if (player.hasPrepared()) player.duration.toLong() else 0L - 1
      MediaManager.updateAudioMetadata(SESSION_NAME, media.toMediaMetadata(duration))
    }
  }

  private val playSchemaParser = MediaSchemaParser()

  /**
   * 需要播放的媒体位置
   */
  private var pendingPlayIndex by Delegates.observable(-1) { _, oldValue, newValue ->
    CubeLogger.d(TAG, "pendingPlayIndex updated, ov: $oldValue, nv: $newValue")
  }

  /**
   * 指定需要播放的媒体ID，优先级高于 pendingPlayIndex
   */
  private var pendingSpecificMediaId: String? by Delegates.observable<String?>(null) { _, oldValue, newValue ->
    CubeLogger.d(TAG, "pendingSpecificMediaId updated, ov: $oldValue, nv: $newValue")
  }

  /**
   * 需要播放的起始时间位置
   */
  private var pendingPlayPosition by Delegates.observable(0) { _, oldValue, newValue ->
    CubeLogger.d(TAG, "pendingPlayPosition updated, ov: $oldValue, nv: $newValue")
  }

  /**
   * Object properties are initialized in textual order before this block, so it must stay below
   * the callbacks and fields it uses; the first player access here creates the player, and the
   * timer starts last.
   */
  init {
    player.registerCallback(callback)
    SodaVipManager.registerCallback(sodaVipStateCallback)
    MediaManager.registerSessionCallback(AudioSessionCallback(SESSION_NAME, player))
    CubeUserPrivacy.registerListener(privacyListener)
    positionTimer.init()
  }

  private fun playMediaAtPendingPosition(media: FeedItemModel) {
    // media.duration is taken in seconds. Worked case: a pending 400000 ms on a 300 s song is
    // clamped to 300000 ms, and a negative value becomes 0.
    val playPosition = pendingPlayPosition
      .coerceAtLeast(0) // 至少从第0ms开始
      .coerceAtMost(TimeUnit.SECONDS.toMillis(media.duration.toLong()).toInt()) // 最多到结束时刻
    // The pending position is cleared so that the next selection starts from 0 unless a new value
    // is set.
    pendingPlayPosition = 0
    CubeLogger.d(TAG, "playMediaAtPendingPosition, media: $media, position: $playPosition")
    // History is reported for the media still playing before playMedia replaces it.
    reportPreviousHistoryIfNeeded()

    player.playMedia(media, playPosition)
  }

  private fun preloadOnCondition(mediaIndex: Int) {
    val size = player.selectedMediaList.list.size
    // Loads forward only when the list has more pages and the index is within two of the end. With
    // 20 items, index 18 gives 20 - 18 = 2 and loads, while index 17 gives 3 and does not.
    if (player.selectedMediaList.hasMore && size - mediaIndex <= 2) {
      coroutineScope.launch(Dispatchers.Main) {
        CubeLogger.d(TAG, "Preload(), index: $mediaIndex, size: $size thread: ${Thread.currentThread()}")
        try {
          // A LoaderException is logged and dropped, so the coroutine ends normally.
          player.selectedMediaList.load(ILoader.LoadMode.Forward())
        } catch (e: LoaderException) {
          CubeLogger.d(TAG, "receive preloadOnCondition exception")
        }
      }
    }
  }

  /**
   * The defaults read the player at call time, so a call without arguments reports what is playing
   * at that moment; the empty placeholder item is never reported.
   */
  private fun reportPreviousHistoryIfNeeded(media: FeedItemModel = player.playingMedia, position: Int = player.position) {
    if (media != FeedItemModel.EMPTY_MEDIA) {
      historyReporter.reportPlayHistory(media, position)
    }
  }

  private fun resetMediaToSession() {
    // The empty placeholder is used instead of null, so notifyMediaUpdateToSession still pushes
    // metadata and the stopped state goes out with that item's id.
    currentMedia = FeedItemModel.EMPTY_MEDIA
    notifyMediaUpdateToSession()
    MediaManager.updateAudioPlaybackState(currentMedia?.itemId ?: "", PlaybackState.STATE_STOPPED, player.position.toLong(), player.speed)
  }

  private fun resetPendingSelectMedia() {
    // -1 is the marker that selectPendingMedia treats as "no index".
    pendingPlayIndex = -1
    pendingSpecificMediaId = null
  }

  private fun selectPendingMedia() {
    // A non-empty specific media id wins over pendingPlayIndex. If it is missing from the list,
    // index 0 is played with a toast. The index is never checked in that case.
    pendingSpecificMediaId?.takeIf { it.isNotEmpty() }?.let { specificId ->
      val index = player.selectedMediaList.list.indexOfFirst { it.itemId == specificId }
      if (index >= 0) {
        CubeLogger.d(TAG, "selectPendingMedia found mediaId:$specificId, index: $index")
        selectPendingMediaByIndex(index)
      } else {
        CubeLogger.d(TAG, "selectPendingMedia media:$specificId not exists")
        selectPendingMediaByIndex(0)
        ToastUtils.show(R.string.uishell_play_fail_cuz_media_no_exist, CubeContext.getApplication())
      }
      return
    }
    if (pendingPlayIndex >= 0) {
      selectPendingMediaByIndex(pendingPlayIndex)
    }
  }

  private fun selectPendingMediaByIndex(index: Int) {
    // The pending index and id are cleared whatever the result; playback itself starts in
    // onMediaSelectResult when the player reports the selection.
    val result = player.selectMediaAtIndex(index)
    resetPendingSelectMedia()
    CubeLogger.d(TAG, "selectPendingMediaByIndex: $index, result: $result")
  }

  fun isLegalSchema(schema: String): Boolean {
    // A schema is legal when the parser returns a result for its Uri; null means it is rejected.
    return playSchemaParser.parseSchema(Uri.parse(schema)) != null
  }

  fun loadIfEmpty() {
    // Runs on the main dispatcher; a LoaderException is printed and swallowed, so the caller gets
    // no result back.
    coroutineScope.launch(Dispatchers.Main) {
      try {
        player.selectedMediaList.loadIfEmpty()
      } catch (e: LoaderException) {
        e.printStackTrace()
      }
    }
  }

  fun next(): Boolean {
    // When there is no next item, a forward load is tried so that a later next can succeed; this
    // call still returns false.
    val result = player.next()
    if (result.not()) {
      // 没有下一首时，尝试加载更多
      preloadOnCondition(player.selectedIndex)
    }
    return result
  }

  fun obtainAudioPlay(): IPlayWrapper {
    return player
  }

  fun playByBreakPoint(breakPoint: PlayBreakPoint): Boolean {
    // Pending values are stored after the list check. They are applied later by
    // selectPendingMedia when onListUpdateFinish reports a non-empty list.
    val mediaList = breakPoint.mediaList ?: return false
    // A negative index or position becomes 0, so a missing index later selects the first item; the
    // raw breakPoint.playIndex is still checked below to tell -1 apart.
    pendingPlayIndex = breakPoint.playIndex.coerceAtLeast(0)
    pendingPlayPosition = breakPoint.playPosition.coerceAtLeast(0)
    pendingSpecificMediaId = breakPoint.specificMediaId
    // For the same list with items, the selection changes in place; otherwise the new list is
    // installed and selection waits for its update.
    if (currentMediaListComparable.areSameMediaList(mediaList, player.selectedMediaList) && player.selectedMediaList.list.isNotEmpty()) {
      // Example: in the same list with index 3 playing, a break point index of 5 selects index 5
      // at once, while -1 or 3 falls through to the media id check.
      if (breakPoint.playIndex != -1 && player.selectedIndex != breakPoint.playIndex) {
        // 相同的专辑,不同的播放位置,换一首歌播放
        // 但是如果是-1,则不变
        CubeLogger.d(TAG, "playByBreakPoint change playing media ${pendingPlayIndex}")
        selectPendingMediaByIndex(pendingPlayIndex)
      } else if (breakPoint.specificMediaId?.isNotEmpty() == true && player.selectedMedia.itemId != breakPoint.specificMediaId) {
        // 指定了一个特定优先级高于position的MediaId
        CubeLogger.d(TAG, "playByBreakPoint change specificMediaId:${breakPoint.specificMediaId}")
        selectPendingMedia()
      } else {
        // Holding focus with a prepared item leaves playback as it is and drops all pending
        // values.
        if (player.isAudioFocus() && player.hasPrepared()) {
          resetPendingSelectMedia()
          pendingPlayPosition = 0
          CubeLogger.d(TAG, "playByBreakPoint do nothing")
        } else {
          CubeLogger.d(TAG, "request audio focus to play")
          resetPendingSelectMedia()
          // The position is read and then cleared, so it applies only once.
          val playPosition = pendingPlayPosition
          pendingPlayPosition = 0
          if (playPosition > 0) {
            // 如果是强行切换位置的
            player.playMedia(player.selectedMedia, playPosition)
          } else {
            // 播放当前的位置
            player.play()
          }
        }
      }
    } else {
      // 播放列表切换
      CubeLogger.d(TAG, "playByBreakPoint change media list or no list data")
      // The next play is marked as not automatic, history for the old item is reported and the
      // session is blanked before the new list replaces the old one; the pending item is picked
      // later in onListUpdateFinish.
      player.playReporter.markNextPlayNotAuto()
      reportPreviousHistoryIfNeeded()
      resetMediaToSession()
      player.setSelectedMediaList(mediaList)
      CubeLogger.d(TAG, "new mediaListID: ${mediaList.id}")
    }
    return true
  }

  fun playBySchema(schema: String): Boolean {
    val uri = Uri.parse(schema)
    val mediaList = AudioMediaListRecorder.record(schema)
    // A parameter that is not plain digits, such as a negative number, or that overflows Int
    // becomes -1; an index of -1 then selects the first item once playByBreakPoint clamps it.
    val playIndex = uri.getQueryParameter("play_index")?.takeIf { TextUtils.isDigitsOnly(it) }?.toIntOrNull() ?: -1
    val playPosition = uri.getQueryParameter("start_position")?.takeIf { TextUtils.isDigitsOnly(it) }?.toIntOrNull() ?: -1
    val specificId = uri.getQueryParameter("special_media_id")
    return playByBreakPoint(PlayBreakPoint(playIndex, playPosition, specificId, mediaList))
  }

  fun prev(): Boolean {
    return player.prev()
  }

  /**
   * 尝试通过 schema 播放,列表为空时先在后台加载,成功后播放
   */
  suspend fun tryPlayBySchema(schema: String): Boolean {
    CubeLogger.d(TAG, "tryPlayBySchema")
    val uri = Uri.parse(schema)
    // Returns false when no list is recorded for the schema. With an empty list, the first page is
    // loaded here in the caller's coroutine before handing over, and playByBreakPoint's result is
    // returned; with items already present, it hands over and returns true.
    val mediaList = AudioMediaListRecorder.record(schema) ?: return false
    if (mediaList.list.isEmpty()) {
      CubeLogger.d(TAG, "load playlist background")
      mediaList.load(ILoader.LoadMode.Forward())
      CubeLogger.d(TAG, "load success")
      val playIndex = uri.getQueryParameter("play_index")?.takeIf { TextUtils.isDigitsOnly(it) }?.toIntOrNull() ?: -1
      val playPosition = uri.getQueryParameter("start_position")?.takeIf { TextUtils.isDigitsOnly(it) }?.toIntOrNull() ?: -1
      val specificId = uri.getQueryParameter("special_media_id")
      return playByBreakPoint(PlayBreakPoint(playIndex, playPosition, specificId, mediaList))
    } else {
      val playIndex = uri.getQueryParameter("play_index")?.takeIf { TextUtils.isDigitsOnly(it) }?.toIntOrNull() ?: -1
      val playPosition = uri.getQueryParameter("start_position")?.takeIf { TextUtils.isDigitsOnly(it) }?.toIntOrNull() ?: -1
      val specificId = uri.getQueryParameter("special_media_id")
      playByBreakPoint(PlayBreakPoint(playIndex, playPosition, specificId, mediaList))
      return true
    }
  }
}
