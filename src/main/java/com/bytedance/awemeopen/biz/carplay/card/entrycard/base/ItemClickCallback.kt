package com.bytedance.awemeopen.biz.carplay.card.entrycard.base

/**
 * Called when a card item is clicked, with the bound entity and its position in the card.
 */
fun interface ItemClickCallback<T> {
    fun onClick(t: T, position: Int)
}
