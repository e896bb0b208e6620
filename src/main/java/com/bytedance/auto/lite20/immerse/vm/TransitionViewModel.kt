/*
 * Tracks whether the immersive screen is in the FULL or IMMERSE state and drives a
 * TransitionController to switch between them. moveToState asks the current state whether the
 * target has a side effect; if so, it moves the controller and publishes the new state. A
 * five-second idle timer falls back to IMMERSE, and reverseState toggles between the states,
 * restarting that timer when it returns to FULL.
 */
package com.bytedance.auto.lite20.immerse.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.bytedance.auto.lite.base.core.vm.BaseViewModel
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite20.immerse.transition.OptionState
import com.bytedance.auto.lite20.immerse.transition.TransitionController
import com.bytedance.auto.lite20.immerse.transition.hasSideEffect

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

class TransitionViewModel : BaseViewModel() {



    internal var transitionController: TransitionController? = null

    private var disposable: Disposable? = null

    internal var currentTransitionState: OptionState = OptionState.FULL
        private set

    /**
     * The controller is still null at construction, so the initial value is FULL.
     */
    private val _stateLiveData = MutableLiveData<OptionState>(getCurrentTransitionState())

    val stateLiveData: LiveData<OptionState> = _stateLiveData

    private fun setCurrentTransitionState(state: OptionState) {
        this.currentTransitionState = state
        _stateLiveData.value = state
    }

    fun getCurrentTransitionState(): OptionState {
        // Reads the controller's state, so with no controller it reports FULL whatever
        // currentTransitionState holds.
        return transitionController?.currentState ?: OptionState.FULL
    }

    private fun getNonFullscreenState(): OptionState {
        return OptionState.IMMERSE
    }

    fun moveToState(targetState: OptionState) {
        CubeLogger.d("TransitionViewModel", "current: ${getCurrentTransitionState()} option:$targetState")

        // Without a controller the published state still updates, but nothing moves.
        if (getCurrentTransitionState().hasSideEffect(targetState)) {
            transitionController?.moveTo(targetState)
            setCurrentTransitionState(targetState)
        }
    }

    override fun onCleared() {
        super.onCleared()
        disposable?.dispose()
    }

    fun resetIdleTimer() {
        // Disposing the previous timer first keeps at most one pending fallback.
        disposable?.dispose()
        disposable =
            Observable.timer(5, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    moveToState(getNonFullscreenState())
                }
    }

    fun stopIdleTimer() {
        disposable?.dispose()
    }

    fun reverseState() {
        if (getCurrentTransitionState() == OptionState.FULL) {
            moveToState(OptionState.IMMERSE)
        } else {
            moveToState(OptionState.FULL)
            resetIdleTimer()
        }
    }

}
