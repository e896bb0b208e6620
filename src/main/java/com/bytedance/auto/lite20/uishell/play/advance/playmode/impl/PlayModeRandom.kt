/*
 * Random mode plays the selected list in a shuffled order kept in three maps: each item id to its
 * list position, each id to its shuffled order, and each order back to its id. Selecting the mode
 * builds the maps from the current list and then registers for list updates, and every update
 * rebuilds them. calcIndex moves one step along the shuffled order and translates the result back
 * to a list position, returning -1 when a lookup fails.
 */
package com.bytedance.auto.lite20.uishell.play.advance.playmode.impl

import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite20.uishell.data.FeedItemModel
import com.bytedance.auto.lite20.uishell.play.advance.medialist.IMediaList
import com.bytedance.auto.lite20.uishell.play.advance.medialistmgr.IMediaListCallback
import com.bytedance.auto.lite20.uishell.play.advance.medialistmgr.IMediaListMgr
import com.bytedance.auto.lite20.uishell.play.advance.playmode.AbsPlayMode
import com.bytedance.auto.lite20.uishell.play.advance.playmode.EAction
import com.bytedance.auto.lite20.uishell.play.advance.playmode.EPlayMode

class PlayModeRandom(
    override val mediaListMgr: IMediaListMgr,
) : AbsPlayMode(EPlayMode.RANDOM), IMediaListCallback {

    private val mapIdToIndex = mutableMapOf<String, Int>()
    private val mapIdToOrder = mutableMapOf<String, Int>()
    /**
     * Rebuilt from mapIdToOrder after every shuffle, so the two maps describe the same order.
     */
    private val mapOrderToId = mutableMapOf<Int, String>()


    override fun calcIndex(action: EAction, currentIndex: Int): Int {
        return when (action) {
            EAction.PREV -> {
                findTargetIndexByCurrentIndexAndOrderAction(
                    currentIndex,
                    "prev"
                ) { it -1 }
            }
            EAction.NEXT, EAction.AUTO_NEXT -> {
                findTargetIndexByCurrentIndexAndOrderAction(
                    currentIndex,
                    "next"
                ) { it +1 }
            }
        }
    }

    private fun findTargetIndexByCurrentIndexAndOrderAction(
        currentIndex: Int,
        actionName: String,
        indexOrder: (index: Int) -> Int
    ): Int {

        // Example: list [a, b, c] shuffled to orders c 0, a 1, b 2. NEXT from index 0 (a) reaches
        // order 2, which is b at index 1. NEXT from b wraps order 3 to 0, which is c at index 2.
        list.getOrNull(currentIndex)?.itemId?.let { currentId ->
            mapIdToOrder[currentId]?.let { currentOrder ->

                val targetOrder = cycleIndexOnList(
                    index = indexOrder(currentOrder),
                    list = list
                )
                mapOrderToId[targetOrder]?.let { targetId ->
                    val targetIndex = mapIdToIndex[targetId]
                    // success
                    CubeLogger.d(tag) {
                        "Random action success:" +
                                "\naction: $actionName" +
                                "\ncurrentIndex: $currentIndex" +
                                "\ncurrentId: $currentId" +
                                "\ncurrentOrder: $currentOrder" +
                                "\ntargetOrder: $targetOrder" +
                                "\ntargetId: $targetId" +
                                "\ntargetIndex: $targetIndex"
                    }
                    if (targetIndex != null) {
                        return targetIndex
                    }
                }
            }
        }
        // fail
        CubeLogger.d(tag) {
            "Random action failed" +
                    "\naction: $actionName" +
                    "\ncurrentIndex: $currentIndex"
        }
        // Reached when the current index lies outside the list, the id or order has no map entry,
        // or the target id has no list position.
        return -1
    }

    override fun onMediaListSelected(mediaList: IMediaList) {}

    override fun onSelected() {
        // The maps are built before registering, so calcIndex right after selection already finds
        // the current list. An empty load list and an identity corrector are passed because
        // applyListChange uses neither.
        onListUpdate(list, mutableListOf(), { it })
        mediaListMgr.registerCallback(this)
    }

    override fun onUnselected() {
        mediaListMgr.unregisterCallback(this)
    }

    override fun onListUpdate(
        list: List<FeedItemModel>,
        thisLoadList: List<FeedItemModel>,
        indexCorrector: (Int) -> Int
    ) {
        applyListChange(list)
    }


    private fun applyListChange(list: List<FeedItemModel>) {
        val ids = list.map { it.itemId }
        val oldIdList = ids.filter { oldId ->
            mapIdToIndex.keys.contains(oldId)
        }
        // True when every known id appears in the new list and its stored index equals its rank
        // among the known ids there, as when new items are only appended. A known id that is
        // listed twice makes the counts differ and forces a refresh.
        val oldListIndexMatch = oldIdList.size == mapIdToIndex.keys.size &&
                oldIdList.withIndex().all { iv -> mapIdToIndex[iv.value] == iv.index }

        if (oldListIndexMatch) {
            mergeShuffled(ids)
        } else {
            refreshShuffled(ids)
        }
        print(mapIdToIndex, "mapIdToIndex")
        print(mapIdToOrder, "mapIdToOrder")
    }


    private fun mergeShuffled(ids: List<String>) {
        CubeLogger.d(tag, "mergeShuffled, " +
                "size: ${ids.size}")
        val newIds = ids.filter { newId ->
            !mapIdToIndex.keys.contains(newId)
        }
        // Only ids new to the map get a position; known ids keep the position they already had.
        ids.withIndex().iterator().forEachRemaining { iv ->
            if (iv.value in newIds) mapIdToIndex[iv.value] = iv.index
        }
        // The whole list, old ids included, is reshuffled, so every previous order is overwritten.
        ids.shuffled().withIndex().iterator().forEachRemaining { iv ->
            val id = iv.value
            mapIdToOrder[id] = iv.index
        }
        mapOrderToId.clear()
        mapIdToOrder.iterator().forEachRemaining { pair ->
            mapOrderToId[pair.value] = pair.key
        }
    }

    private fun refreshShuffled(ids: List<String>) {
        CubeLogger.d(tag, "refreshShuffled, " +
                "size: ${ids.size}")
        // Clearing both maps makes every id count as new in mergeShuffled, so all positions are
        // assigned again.
        mapIdToIndex.clear()
        mapIdToOrder.clear()
        mergeShuffled(ids)
    }

    private fun <K, V> print(map: Map<K, V>, name: String) {
        val entries = map.toList().map { "${it.first}: ${it.second}" }.joinToString("\n\t")
        CubeLogger.d(tag, "Print map, " +
                "name: ${name}\n\t" +
                entries)
    }
}
