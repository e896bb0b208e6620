/*
 * A base ListAdapter for a ViewPager2 feed that tracks which holder is bound at each position and
 * reports page switches. Binding keeps pos2Holder and holder2Pos as a one-to-one pairing. The page
 * callback writes each notified position into currentSelectedPosition, whose observer calls
 * onPageSwitchComplete. Detaching from the RecyclerView clears both maps and the callback.
 */
package com.bytedance.auto.lite.base.ui.feeder

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.bytedance.auto.lite.infra.core.log.CubeLogger

import kotlin.properties.Delegates

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

abstract class Feeder<Data, Holder: RecyclerView.ViewHolder>(
    diffCallback: DiffUtil.ItemCallback<Data>
): ListAdapter<Data, Holder>(diffCallback) {

    companion object {
        private const val TAG = "Feeder"
    }

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private var hasFirstBindAfterDataUpdate = false
    private val pos2Holder = mutableMapOf<Int, Holder>()
    private val holder2Pos = mutableMapOf<Holder, Int>()
    /**
     * Bridges vp page changes to currentSelectedPosition and is given scope, which runs on the
     * main dispatcher.
     */
    internal val callback = ViewPager2PositionOneShotNotifier(scope) { position ->
        CubeLogger.d(TAG, "onPageNotified(), position: $position")
        currentSelectedPosition = position
    }
    internal var forceNotifyPositionSelection = false

    /**
     * Starts at -1, which has no entry in holders. The switch fires when forced, when the position
     * changes, or when the same position now maps to another holder; moving from 2 to 2 with the
     * same holder and no force is skipped.
     */
    private var currentSelectedPosition: Int by Delegates.observable(-1) { _, leavePosition, enterPosition ->
        val leaveHolder = holders[leavePosition]
        val enterHolder = holders[enterPosition]
        CubeLogger.d(TAG, "onPageSwitch(), leavePosition: $leavePosition, enterPosition: $enterPosition, leaveHolder: ${leaveHolder?.hashCode() ?: 0}, enterHolder: ${enterHolder?.hashCode() ?: 0}")
        if (forceNotifyPositionSelection || enterPosition != leavePosition || leaveHolder != enterHolder) {
            forceNotifyPositionSelection = false
            onPageSwitchComplete(leavePosition, enterPosition, leaveHolder, enterHolder)
        }
    }

    /**
     * Assigning a different pager moves both this adapter and the page callback from the old pager
     * to the new one; assigning the same pager changes nothing.
     */
    var vp: ViewPager2? by Delegates.observable(null) { _, oldVp, newVp ->
        if (newVp != oldVp) {
            oldVp?.run {
                adapter = null
                unregisterOnPageChangeCallback(callback)
            }
            newVp?.run {
                adapter = this@Feeder
                registerOnPageChangeCallback(callback)
            }
        }
    }

    /**
     * Returns the live map, not a copy, so callers see later binds and clears.
     */
    val holders get() = pos2Holder
    val selectedHolder get() = holders[selectedPosition]
    val selectedPosition get() = currentSelectedPosition

    override fun onBindViewHolder(holder: Holder, position: Int) {
        CubeLogger.d(TAG, "onBindViewHolder(), position: $position, holder: ${holder.hashCode()}")
        hasFirstBindAfterDataUpdate = true
        // For example, if holder A was bound at 0 and is now bound at 3, holder2Pos.put returns 0
        // and pos2Holder.remove(0, A) drops the stale entry. A holder B that was previously at 3
        // is removed from holder2Pos the same way.
        val previousHolder = pos2Holder.put(position, holder)
        holder2Pos.remove(previousHolder, position)
        val previousPos = holder2Pos.put(holder, position)
        pos2Holder.remove(previousPos, holder)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        pos2Holder.clear()
        holder2Pos.clear()
        callback.clear()
    }

    protected open fun onPageSwitchComplete(leavePosition: Int, enterPosition: Int, leaveHolder: Holder?, enterHolder: Holder?) {
    }

    fun resetCurrentPosition(position: Int) {
        CubeLogger.d(TAG, "resetCurrentPosition(): $position")
        hasFirstBindAfterDataUpdate = false
        vp?.setCurrentItem(position, false)
        // The flag makes the assignment below notify even when the position and holder are
        // unchanged.
        forceNotifyPositionSelection = true
        currentSelectedPosition = position
    }

    override fun submitList(list: List<Data>?) {
        submitList(list, null)
    }

    /**
     * Both overloads end here, and commitCallback, when present, runs once the list is committed.
     */
    override fun submitList(list: List<Data>?, commitCallback: Runnable?) {
        val realCallback = {
            commitCallback?.run()
            Unit
        }
        super.submitList(list) {
            realCallback()
        }
    }
}
