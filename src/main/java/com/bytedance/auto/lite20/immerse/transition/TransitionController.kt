/*
 * Drives candidate view visibility from an OptionState. The Builder records, per state, the ids
 * that should be visible, and at build time takes the full candidate id list once from idFactory.
 * moveTo resolves every candidate id to its views, shows or hides them while letting a per-id
 * ConditionChecker veto each change, and records the state last.
 */
package com.bytedance.auto.lite20.immerse.transition

import android.util.ArrayMap
import android.view.View

import com.bytedance.auto.lite.infra.core.log.CubeLogger

class TransitionController private constructor(
    private val idResolver: (Int) -> Set<View>,
    val allCandidates: Array<Int>,
    private val stateStore: ArrayMap<OptionState, Array<Int>>,
    private val fadeIn: Int?,
    private val fadeOut: Int?
) {
    /**
     * 条件判断的store
     */
    private val conditions = hashMapOf<Int, ConditionChecker>()

    /**
     * 记录当前状态
     */
    var currentState: OptionState? = null

    /**
     * 显示目标状态下可见的候选视图，隐藏其余视图；已注册的条件可阻止单个视图的变更
     */
    fun moveTo(pendingState: OptionState) {
        CubeLogger.d("TransitionController", "switch2State: $pendingState")
        if (!stateStore.containsKey(pendingState)) {
            // States must be added through the Builder before any move; on this error currentState
            // stays unchanged.
            throw UnsupportedOperationException("cannot recognize option: $pendingState, please invoke addState(state: OptionState, visibleCandidates: IdFactory) method in advance")
        }
        val visibleCandidates = stateStore[pendingState]
        // For example, with candidates [1, 2, 3] and a state mapping to [1, 2], views for 1 and 2
        // become VISIBLE and those for 3 INVISIBLE, unless a checker for that id returns false
        // from check(id, show).
        allCandidates.forEach { candidate ->
            if (visibleCandidates != null && visibleCandidates.contains(candidate)) {
                // 当前要显示的
                idResolver(candidate).forEach {
                    val conditionChecker = conditions[candidate]
                    if (conditionChecker == null || conditionChecker.check(candidate, true)) {
                        it.visibility = View.VISIBLE
                    }
                }
            } else {
                // 当前要隐藏的
                idResolver(candidate).forEach {
                    val conditionChecker = conditions[candidate]
                    if (conditionChecker == null || conditionChecker.check(candidate, false)) {
                        // INVISIBLE keeps the hidden views' layout space.
                        it.visibility = View.INVISIBLE
                    }
                }
            }
        }
        this.currentState = pendingState
    }

    class Builder(
        private val idResolver: (Int) -> Set<View>,
        private val idFactory: () -> Array<Int>,
    ) {

        private val stateStore by lazy {
            ArrayMap<OptionState, Array<Int>>(OptionState.values().size)
        }

        private var fadeIn: Int? = null

        private var fadeOut: Int? = null

        fun addState(targetState: OptionState, createIdSet: () -> Array<Int>) = apply {
            stateStore[targetState] = createIdSet()
        }

        fun build(): TransitionController {
            // The builder's state map is handed over as is, so addState after build still changes
            // this controller.
            return TransitionController(idResolver, idFactory(), stateStore, fadeIn, fadeOut)
        }

        fun setupFadeIn(fadeIn: Int?): Builder = apply {
            this.fadeIn = fadeIn
        }

        fun setupFadeOut(fadeOut: Int?): Builder = apply {
            this.fadeOut = fadeOut
        }

    }

    /**
     * Returns the checker it replaced, if any.
     */
    fun registerCondition(viewId: Int, condition: ConditionChecker) = conditions.put(viewId, condition)
    fun registerCondition(viewIds: List<Int>, condition: ConditionChecker) = viewIds.forEach { viewId ->
        conditions[viewId] = condition
    }

    fun unregisterCondition(viewId: Int) = conditions.remove(viewId)

    fun unregisterCondition(viewIds: Array<Int>) = viewIds.forEach { viewId ->
        conditions.remove(viewId)
    }
}
