/*
 * Backs a recommended-music card by mirroring the player's playback state into isPlaying and
 * building per-media cards from a stored initial card. The playback callback is registered on the
 * inherited player in init and removed in onCleared, so it lives exactly as long as the view
 * model. Schema conversion keeps the inherited behaviour when the schema already holds the
 * original media id, and otherwise appends the media id as a query parameter.
 */
package com.bytedance.auto.lite20.main.advance.list.card.holder.soda_recommend

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite20.main.advance.list.card.holder.basemusic.MusicCardViewModel
import com.bytedance.auto.lite20.main.advance.list.data.Card
import com.bytedance.auto.lite20.uishell.data.FeedItemModel
import com.bytedance.auto.lite20.uishell.play.advance.wrapper.IPlayCallback
import kotlin.properties.Delegates

class CardSodaRecommendViewModel: MusicCardViewModel() {

    /**
     * Lazy so that the object is first created in init, after _isPlaying is already initialized,
     * even though this property is declared first.
     */
    private val playCallback: IPlayCallback by lazy {
        object : IPlayCallback {
            override fun onPlaybackStateChange(playWhenReady: Boolean) {
                // postValue lets the callback run on any thread; LiveData then delivers the latest
                // value on the main thread.
                _isPlaying.postValue(playWhenReady)
            }
        }
    }

    private val _isPlaying = MutableLiveData<Boolean>()
    val isPlaying : LiveData<Boolean> = _isPlaying

    /**
     * Starts as Card.EMPTY, so generateMusicCardByMedia called before setupInitialCard builds from
     * the empty card; each assignment is logged with the new title.
     */
    private var initialCard by Delegates.observable(Card.EMPTY) { _, _, new ->
        CubeLogger.d(TAG, "initialCard update: ${new.title}")
    }

    init {
        player.registerCallback(playCallback)
    }

    /**
     *  - 已经含有 media_id -> 不做转换
     *  - 没有 -> media_id 作为 special_media_id 透传
     */
    override fun convertSchema(schema: String, originalMediaId: String, media: FeedItemModel): String {
        return if (schema.contains(originalMediaId)) {
            super.convertSchema(schema, originalMediaId, media)
        } else {
            val uri = Uri.parse(schema)
            val newUri = uri.buildUpon()
                .appendQueryParameter("special_media_id", media.itemId)
                .build()
            newUri.toString()
        }
    }

    /**
     * 根据初始卡片和 media 创建新的卡片
     */
    fun generateMusicCardByMedia(media: FeedItemModel): Card {
        return createCardByOriginalCardAndMedia(initialCard, media)
    }

    override fun onCleared() {
        super.onCleared()
        player.unregisterCallback(playCallback)
    }

    fun setupInitialCard(card: Card) {
        this.initialCard = card
    }

    companion object {
        private const val TAG = "CardSodaRecommendViewModel"
    }
}
