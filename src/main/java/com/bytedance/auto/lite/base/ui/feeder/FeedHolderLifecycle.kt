/*
 * Gives a feed holder its own lifecycle that follows both an outer lifecycle and whether the
 * holder is selected. Any event from either lifecycle re-runs min over the inner and outer states
 * and writes the result into lifecycleHolder, which getLifecycle exposes. Selection moves the
 * inner state between STARTED and CREATED, so the exposed state never comes from selection alone.
 */
package com.bytedance.auto.lite.base.ui.feeder

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Lifecycle.State
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

import com.bytedance.auto.lite.base.ui.widget.SimpleLifecycle
import com.bytedance.auto.lite.base.ui.widget.min

class FeedHolderLifecycle(
    private val lifecycleOuter: Lifecycle
) : LifecycleOwner {

    private val lifecycleOwnerInner = SimpleLifecycle()
    private val lifecycleHolder = LifecycleRegistry(this)
    private val lifecycleObserverInner = LifecycleEventObserver { _, _ ->
        lifecycleHolder.currentState = min(lifecycleStateInner, lifecycleStateOuter)
    }
    private val lifecycleObserverOuter = LifecycleEventObserver { _, _ ->
        lifecycleHolder.currentState = min(lifecycleStateInner, lifecycleStateOuter)
    }

    private val lifecycleInner: Lifecycle
        get() = lifecycleOwnerInner.lifecycle
    private val lifecycleStateInner: State
        get() = lifecycleInner.currentState
    private val lifecycleStateOuter: State
        get() = lifecycleOuter.currentState

    /**
     * Both observers are registered before the inner state is set, so the CREATED assignment below
     * reaches lifecycleHolder through lifecycleObserverInner.
     */
    init {
        lifecycleOuter.addObserver(lifecycleObserverOuter)
        lifecycleInner.addObserver(lifecycleObserverInner)
        lifecycleOwnerInner.lifecycleState = State.CREATED
    }

    /**
     * For example, with the outer lifecycle RESUMED, selecting the holder sets lifecycleHolder to
     * min(STARTED, RESUMED).
     */
    fun onHolderSelected() {
        lifecycleOwnerInner.lifecycleState = State.STARTED
    }

    fun onHolderUnselected() {
        lifecycleOwnerInner.lifecycleState = State.CREATED
    }

    override fun getLifecycle(): Lifecycle = lifecycleHolder
}
