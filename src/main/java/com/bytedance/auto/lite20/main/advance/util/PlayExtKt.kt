/*
 * Turns part of a player's selected media list into cards, and rebuilds an existing card around a
 * feed item.
 */
package com.bytedance.auto.lite20.main.advance.util

import com.bytedance.auto.lite20.main.advance.list.data.Card
import com.bytedance.auto.lite20.main.advance.list.data.CardExtra
import com.bytedance.auto.lite20.uishell.data.FeedItemModel
import com.bytedance.auto.lite20.uishell.play.advance.wrapper.IPlayWrapper
import kotlin.math.min

fun IPlayWrapper.subPlayingListAsCardList(
    from: Int,
    to: Int,
    converter: (FeedItemModel) -> Card
): List<Card> {
    // The end index to is exclusive and is clamped to the list size below. For example, from=2 and
    // to=10 on a 5-item list yields items 2 to 4.
    if (from < 0 || from >= to) {
        return emptyList()
    }

    val list = selectedMediaList.list

    if (list.isEmpty()) {
        return emptyList()
    }

    if (from >= list.size) {
        return emptyList()
    }

    return list.subList(from, min(to, list.size)).map(converter)
}

fun FeedItemModel.toCard(originalCard: Card) = originalCard.copy(
    _schema = originalCard.schema.replace(originalCard.extra?.mediaId ?: "", itemId),
    title = title,
    subtitle = authorInfo?.name ?: "",
    fgUrlLight = coverUrl,
    fgUrlDark = coverUrl,
    extra = (originalCard.extra?.copy(
        mediaId = itemId,
        sectionName = originalCard.sectionName
    ) ?: CardExtra(
        mediaId = itemId
    ))
)
