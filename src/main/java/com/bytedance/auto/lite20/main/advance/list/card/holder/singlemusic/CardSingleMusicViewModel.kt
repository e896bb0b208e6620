/*
 * Keeps the latest card for a single-music card, keyed by plid in a map that every instance
 * shares. setupInitialCard seeds the state, and the player callback replaces it when the selected
 * media changes. Each non-empty update is both stored in the map and published to
 * latestCardLiveData.
 */
package com.bytedance.auto.lite20.main.advance.list.card.holder.singlemusic

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite20.main.advance.list.card.holder.basemusic.MusicCardViewModel
import com.bytedance.auto.lite20.main.advance.list.data.Card
import com.bytedance.auto.lite20.uishell.data.FeedItemModel
import com.bytedance.auto.lite20.uishell.play.advance.wrapper.IPlayCallback
import kotlin.properties.Delegates

class CardSingleMusicViewModel : MusicCardViewModel() {
    companion object {
        private const val TAG = "CardSingleMusicViewModel"

        /**
         * Lives in the companion, so a card chosen under one plid is reused when a new view model
         * or holder binds the same plid.
         */
        internal val mapPlidToLatestCard: MutableMap<String, Card> = mutableMapOf()
    }

    private val playCallback by lazy {
        object : IPlayCallback {
            override fun onMediaSetToPlayer(media: FeedItemModel) {
                ensureCardIsLatest()
            }
        }
    }

    internal val _latestCardLiveData = MutableLiveData<Card>()
    val latestCardLiveData = _latestCardLiveData as LiveData<Card>
    /**
     * Card.EMPTY is logged but neither stored nor published, so observers keep the last real card.
     */
    var latestCard by Delegates.observable<Card>(Card.EMPTY) { _, ov, nv ->
        CubeLogger.d(TAG, "latestCard update, ov: ${ov.title}, nv: ${nv.title}")
        if (nv != Card.EMPTY) {
            mapPlidToLatestCard[currentCardPlid] = nv
            _latestCardLiveData.value = nv
        }
    }
        private set

    init {
        player.registerCallback(playCallback)
    }

    internal fun ensureCardIsLatest() {
        // Rebuilds only when this card's media list is the selected one and a real media item is
        // selected.
        if (currentMediaListIsSelected && selectedMedia != FeedItemModel.EMPTY_MEDIA) {
            latestCard = createCardByOriginalCardAndMedia(latestCard, selectedMedia)
        }
    }

    override fun convertSchema(
        schema: String,
        originalMediaId: String,
        media: FeedItemModel
    ): String {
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

    override fun onCleared() {
        super.onCleared()
        player.unregisterCallback(playCallback)
    }

    fun setupInitialCard(card: Card?) {
        // Prefers the card stored for a non-empty plid, then the given card, then Card.EMPTY,
        // which leaves the state unchanged.
        val mCurrentCard = currentCardPlid.takeIf { it.isNotEmpty() }
            ?.let { mapPlidToLatestCard[it] }
            ?: card
            ?: Card.EMPTY
        latestCard = mCurrentCard
    }
}
