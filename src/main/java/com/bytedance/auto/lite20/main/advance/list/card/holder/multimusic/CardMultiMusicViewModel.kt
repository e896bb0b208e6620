/*
 * Keeps the child cards of a multi-music card. While the player's current media list is selected,
 * it rebuilds them so each card matches the selected media at the same index. initialCardList
 * seeds latestCardList on bind, and obtainLatestCardList overwrites it with the rebuilt cards and
 * returns it.
 */
package com.bytedance.auto.lite20.main.advance.list.card.holder.multimusic

import com.bytedance.auto.lite20.main.advance.list.card.holder.basemusic.MusicCardViewModel
import com.bytedance.auto.lite20.main.advance.list.data.Card
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.properties.Delegates

class CardMultiMusicViewModel(
) : MusicCardViewModel() {

    companion object {
        private const val TAG = "CardMultiMusicViewModel"
    }

    /**
     * Copy-on-write, so an iteration already in progress keeps its snapshot while clear and addAll
     * replace the contents.
     */
    internal val latestCardList: MutableList<Card> = CopyOnWriteArrayList()

    /**
     * Replaces the list on every non-null bind and ignores null.
     */
    var initialCardList: List<Card>? by Delegates.observable(null) { _, _, new ->
        if (new != null) {
            latestCardList.clear()
            latestCardList.addAll(new)
        }
    }

    /**
     * True only for a non-null, non-empty list with 0 <= startIndex < size and startIndex <
     * endIndex <= size. For size 4, (0, 4) passes and (0, 5) fails.
     */
    private fun <T> checkValidationOfSublistParams(list: List<T>?, startIndex: Int, endIndex: Int) = list != null
            && list.isNotEmpty()
            && startIndex >= 0
            && startIndex < list.size
            && endIndex > startIndex
            && endIndex <= list.size

    /**
     * Returns only the cards in startIndex until endIndex, each rebuilt with the media at the same
     * index. If either list fails the check, cardList comes back unchanged; for example, six cards
     * with four selected media and range 0 to 6.
     */
    private fun obtainCardListByPlayingMediaList(
        cardList: List<Card>?,
        startIndex: Int,
        endIndex: Int,
    ): List<Card>? {
        if (!checkValidationOfSublistParams(cardList, startIndex, endIndex)) {
            return cardList
        }
        val playingMediaList = player.selectedMediaList.list
        if (!checkValidationOfSublistParams(playingMediaList, startIndex, endIndex)) {
            return cardList
        }
        val cards = cardList!!.subList(startIndex, endIndex)
        val medias = playingMediaList.subList(startIndex, endIndex)
        val result = ArrayList<Card>(endIndex - startIndex)
        for (i in medias.indices) {
            result.add(createCardByOriginalCardAndMedia(cards[i], medias[i]))
        }
        return result
    }

    fun obtainLatestCardList(
        currCardList: List<Card>? = latestCardList,
        startIndex: Int = 0,
        endIndex: Int = currCardList?.size ?: 0,
    ): List<Card> {
        if (currentMediaListIsSelected) {
            // copied first, as the result may be latestCardList itself
            obtainCardListByPlayingMediaList(
                currCardList,
                startIndex,
                endIndex
            )?.toList()?.let {
                latestCardList.clear()
                latestCardList.addAll(it)
            }
        }
        return latestCardList
    }

}
