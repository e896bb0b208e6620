/*
 * Keeps named fixed cards per lifecycle owner so callers can ask one to update. Owners are weak
 * keys and cards are weak references, so once a card is garbage collected, updateCard for it does
 * nothing.
 */
package com.bytedance.awemeopen.biz.carplay.card.entrycard.common

import androidx.lifecycle.LifecycleOwner

import com.bytedance.awemeopen.biz.carplay.card.entrycard.common.fixed.FixedBaseCard

import java.lang.ref.WeakReference
import java.util.WeakHashMap

object AwemeCardManager {
    private val map = WeakHashMap<LifecycleOwner, MutableMap<String, WeakReference<FixedBaseCard<*>>>>()

    fun addCard(owner: LifecycleOwner, name: String, card: FixedBaseCard<*>) {
        map.getOrPut(owner, { mutableMapOf() })[name] = WeakReference(card)
    }

    fun removeAllCard(owner: LifecycleOwner) {
        map.remove(owner)
    }

    fun removeCard(owner: LifecycleOwner, name: String) {
        map[owner]?.apply {
            remove(name)
            // Drops the owner entry after its last card is removed.
            if (isEmpty()) {
                map.remove(owner)
            }
        }
    }

    fun updateCard(owner: LifecycleOwner, name: String) {
        map[owner]?.get(name)?.get()?.update()
    }
}
