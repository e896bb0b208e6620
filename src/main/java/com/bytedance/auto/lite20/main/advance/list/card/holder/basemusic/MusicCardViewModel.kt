/*
 * A view model for a music card that links one shared audio player from GlobalAudio to LiveData
 * the card can observe. The player callback feeds the selected list id and the playing state. A
 * mediator merges these into the id of the list now playing, and isCardPlaying compares that id
 * with currentCardPlid. A clicked card is stored by markPendingMediaCard. If the player then sets
 * media on this card's list and neither that media nor the list holds the card's mediaId, one
 * invalid-music event is emitted.
 */
package com.bytedance.auto.lite20.main.advance.list.card.holder.basemusic

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.bytedance.auto.lite.base.core.vm.BaseViewModel
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite20.main.advance.list.data.Card
import com.bytedance.auto.lite20.main.advance.list.data.CardExtra
import com.bytedance.auto.lite20.uishell.data.FeedItemModel
import com.bytedance.auto.lite20.uishell.mediaplay.audio.GlobalAudio
import com.bytedance.auto.lite20.uishell.play.advance.medialist.IMediaList
import com.bytedance.auto.lite20.uishell.play.advance.wrapper.IPlayCallback
import com.bytedance.auto.lite20.uishell.play.advance.wrapper.IPlayWrapper
import kotlin.properties.Delegates

open class MusicCardViewModel : BaseViewModel() {
    companion object {
        private const val TAG = "MusicCardViewModel"
    }

    private val playerCallback by lazy {
        object : IPlayCallback {
            override fun onMediaListSelected(mediaList: IMediaList) {
                // postValue hands the update to the main thread, so observers see the new id after
                // this call returns.
                _selectMediaListIdLiveData.postValue(mediaList.id)
            }

            override fun onMediaSetToPlayer(media: FeedItemModel) {
                CubeLogger.d(
                    TAG,
                    "onMediaSetToPlayer()" +
                            "\n\tselectedMediaListId: $selectedMediaListId" +
                            "\n\tcurrentCardPlid: $currentCardPlid" +
                            "\n\tmedia: ${media.title}" +
                            "\n\tpendingMedia: ${pendingMediaCard.title}"
                )
                if (media == FeedItemModel.EMPTY_MEDIA) return
                val holdCard = pendingMediaCard
                if (holdCard == Card.EMPTY) return
                // Only judges the pending card while the player's selected list is this card's
                // list; otherwise the card stays pending.
                if (selectedMediaListId != currentCardPlid) return
                // Cleared before the match checks, so each pending card is judged against only one
                // media set.
                pendingMediaCard = Card.EMPTY
                // For example, pending mediaId "a1" and media itemId "a1" means the clicked item
                // is playing, so no event fires.
                if (media.itemId == holdCard.extra?.mediaId?:"") return
                // If the card's media is still somewhere in the selected list, it is treated as
                // valid even when another item was set.
                if (selectedMediaList.map { it.itemId }.contains(holdCard.extra?.mediaId?:"")) return

                _notifyMusicInvalidEvent.postValue(Unit)
            }

            override fun onPlaybackStateChange(isPlaying: Boolean) {
                // This uses setValue, unlike the list id callback, so it has to run on the main
                // thread.
                _isPlayingLiveData.value = isPlaying
            }
        }
    }
    /**
     * The callback is registered only when something first reads player, and the lazy LiveData
     * fields read it too.
     */
    val player: IPlayWrapper by lazy { GlobalAudio.obtainAudioPlay().also { it.registerCallback(playerCallback) } }
    val selectedMedia get() = player.selectedMedia
    val selectedMediaList get() = player.selectedMediaList.list
    val selectedMediaListId get() = player.selectedMediaList.id
    val currentMediaListIsSelected get() = selectedMediaListId == currentCardPlid
    val currentMediaListIsPlaying get() = currentMediaListIsSelected && player.isPlaying()
    /**
     * Seeded with the player's selected list id at the time of first access.
     */
    private val _selectMediaListIdLiveData by lazy { MutableLiveData(selectedMediaListId) }
    val selectMediaListIdLiveData: LiveData<String> get() = _selectMediaListIdLiveData
    private val _isPlayingLiveData by lazy { MutableLiveData(player.isPlaying()) }
    /**
     * Recomputed on each change to either source. A playing list "p1" gives "p1", and pausing
     * gives "unknown".
     */
    private val _mediaListIdIfIsPlaying: MutableLiveData<String> by lazy {
        MediatorLiveData<String>().apply {
            addSource(selectMediaListIdLiveData) { value = obtainMediaListIdIfPlaying() }
            addSource(isPlayingLiveData()) { value = obtainMediaListIdIfPlaying() }
        }
    }
    val mediaListIdIfIsPlaying: LiveData<String> get() = _mediaListIdIfIsPlaying

    private val _notifyMusicInvalidEvent = MutableLiveData<Unit>()

    // Every event is emitted with true and right after with false, so observers
    // attaching later only see it as already consumed.
    val notifyMusicInvalidEvent: LiveData<Pair<Unit, Boolean>> =
        MediatorLiveData<Pair<Unit, Boolean>>().also { mediator ->
            mediator.addSource(_notifyMusicInvalidEvent) { event ->
                mediator.value = event to true
                mediator.value = event to false
            }
        }

    /**
     * Not observed by the LiveData. isCardPlaying reads it only when a new id is emitted, so
     * changing it does not re-emit.
     */
    var currentCardPlid by Delegates.observable("") { _, ov, nv ->
        CubeLogger.d(TAG, "currentCardPlid update, ov: $ov, nv: $nv, this: $this")
    }

    internal var pendingMediaCard by Delegates.observable(Card.EMPTY) { _, ov, nv ->
        CubeLogger.d(TAG, "musicCardOnLatestClick update, ov: $ov, nv: $nv, this: $this")
    }


    private fun obtainMediaListIdIfPlaying(): String =
        if (player.isPlaying()) {
            selectedMediaListId
        } else {
            "unknown"
        }

    fun isCardPlaying(): LiveData<Boolean> =
        mediaListIdIfIsPlaying.map { it == currentCardPlid }

    fun isPlayingLiveData(): LiveData<Boolean> = _isPlayingLiveData

    /**
     * A card with a null or empty mediaId is stored as Card.EMPTY, which onMediaSetToPlayer
     * ignores.
     */
    fun markPendingMediaCard(card: Card?) {
        CubeLogger.d(TAG, "markPendingMediaCard(), card: ${card?.title}")
        pendingMediaCard = card?.takeIf {
            (it.extra?.mediaId ?: "").isNotEmpty() }
            ?: Card.EMPTY
    }

    override fun onCleared() {
        super.onCleared()
        // Stops this view model from receiving player callbacks after it is cleared.
        player.unregisterCallback(playerCallback)
    }

    protected open fun convertSchema(schema: String, originalMediaId: String, media: FeedItemModel) : String{
        // Replaces every occurrence. For example, "x?id=123" with original "123" and item "456"
        // becomes "x?id=456".
        return schema.replace(originalMediaId, media.itemId)
    }

    /**
     * Keeps the card's other fields and takes title, author and cover from the media. Without an
     * extra, it builds a new CardExtra holding only the mediaId.
     */
    protected open fun createCardByOriginalCardAndMedia(originalCard: Card, media: FeedItemModel): Card {
        return originalCard.copy(
            _schema = convertSchema(
                schema = originalCard.schema,
                originalMediaId = originalCard.extra?.mediaId ?: "",
                media = media
            ),
            title = media.title, // 标题使用media的标题
            subtitle = media.authorInfo?.name ?: "", // 作者使用media的作者
            fgUrlLight = media.coverUrl, // 封面图使用media的封面图
            fgUrlDark = media.coverUrl,
            extra = originalCard.extra?.copy(mediaId = media.itemId, sectionName = originalCard.sectionName)
                ?: CardExtra(mediaId = media.itemId)
        )
    }
}
