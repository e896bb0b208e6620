/*
 * Audio player built on AbsPlayer that, after starting playback of a SODA-source item, checks that
 * item in the background. The check is launched on the main dispatcher, and its request runs on
 * the IO dispatcher. Its first result, if it is for the same item, updates that item's VIP, risk
 * and download flags. If that item is still the one playing and the result has status 10 or 20,
 * the player state is switched to an error state.
 */
package com.bytedance.auto.lite20.uishell.play.advance.player

import android.content.Context

import com.bytedance.auto.lite.network.data.BaseResponse2
import com.bytedance.auto.lite.player.MediaPlayer
import com.bytedance.auto.lite20.uishell.api.ApiServer
import com.bytedance.auto.lite20.uishell.business.LoadItemApi
import com.bytedance.auto.lite20.uishell.data.FeedItemModel
import com.bytedance.auto.lite20.uishell.data.MediaCheckItem
import com.bytedance.auto.lite20.uishell.data.MediaSource
import com.bytedance.auto.lite20.uishell.data.getMediaSource
import com.bytedance.auto.lite20.uishell.play.report.SodaDataReport

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext

class PlayerAudio(
    private val context: Context, private val coroutineScope: CoroutineScope,
    private val callback: IPlayerCallback
) : AbsPlayer("Audio", MediaPlayer(context, 0), coroutineScope, callback) {

    /**
     * Created on first use, so the service is looked up only when a check actually runs.
     */
    private val api: LoadItemApi by lazy {
        ApiServer.getInstance().getServer(LoadItemApi::class.java)
    }

    private fun mCheck(feedItemModel: FeedItemModel) {
        coroutineScope.launch(Dispatchers.Main) {
            val parameterMap = mutableMapOf<String, Any?>(
                "source" to feedItemModel.source,
                "media_type" to feedItemModel.mediaType,
                "item_ids" to feedItemModel.itemId,
                "scene_name" to SodaDataReport.findSodaScene(dataReportParams, "scene_name")
            )
            // Any failure of the request is printed and ends the check, leaving the item
            // untouched.
            val response: BaseResponse2<List<MediaCheckItem>> = try {
                withContext(Dispatchers.IO) { api.mCheck(parameterMap).await() }
            } catch (e: Exception) {
                e.printStackTrace()
                return@launch
            }

            // Only the first entry is used; a null or empty list ends the check silently.
            val list = response.data ?: return@launch
            val checkItem = list.getOrNull(0) ?: return@launch
            if (checkItem.itemId == feedItemModel.itemId) {
                // 只更新vip 之类的状态即可
                checkItem.labelInfo?.isVipSong?.let {
                    feedItemModel.labelInfo?.isVipSong = it
                }
                feedItemModel.riskResult = checkItem.riskResult
                // A missing flag in the result becomes false here, unlike the VIP song flag above,
                // which is kept when absent.
                feedItemModel.labelInfo?.isVipDownload = checkItem.labelInfo?.isVipDownload == true
                // check一下 currentplay，再通知  前端 不可用
                if (checkItem.itemId == playingMedia.itemId) {
                    // 只是player层的状态设置 error 状态
                    if (checkItem.status == 10 || checkItem.status == 20) {
                        currentPlayState = (
                            PlayStateError(
                                checkItem.itemId,
                                2147483646
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Playback starts first, and the check then runs without blocking it.
     */
    override fun playMedia(media: FeedItemModel, position: Int) {
        super.playMedia(media, position)
        if (media.getMediaSource() == MediaSource.SODA && media.unavailable != true) {
            mCheck(media)
        }
    }
}
