/*
 * Adapts a LottieTask to LottieTaskWrapper. Each add method builds a Lottie listener that forwards
 * results to the wrapper listener and registers it with the task. It also stores that listener in
 * the wrapper's savedLottieListener, so the matching remove method can pass the exact same
 * instance back to the task. Every method returns this, so calls can be chained.
 */
package com.bytedance.awemeopen.infra.plugs.lotties

import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieListener
import com.airbnb.lottie.LottieTask
import com.bytedance.awemeopen.servicesapi.ui.LottieCompositionWrapper
import com.bytedance.awemeopen.servicesapi.ui.LottieListenerWrapper
import com.bytedance.awemeopen.servicesapi.ui.LottieTaskWrapper

class LottieTaskWrapperImpl(private val lottieTask: LottieTask<LottieComposition>) : LottieTaskWrapper {


    override fun addListener(listener: LottieListenerWrapper<LottieCompositionWrapper>): LottieTaskWrapper {
        // Each successful result is given to the caller in a new LottieCompositionWrapperImpl.
        val savedListener = LottieListener<LottieComposition> { t ->
            listener.onResult(LottieCompositionWrapperImpl(t))
        }
        // The wrapper has only one slot for the saved listener. Adding the same wrapper twice, or
        // using it for both success and failure, overwrites the slot, and only the last listener
        // can be removed.
        listener.savedLottieListener = savedListener
        lottieTask.addListener(savedListener)
        return this
    }

    override fun removeListener(listener: LottieListenerWrapper<LottieCompositionWrapper>): LottieTaskWrapper {
        // Throws when the slot does not hold a LottieListener, for instance when it is null.
        val savedListener = listener.savedLottieListener as? LottieListener<LottieComposition>
            ?: throw IllegalStateException("listener is not a LottieListener")
        lottieTask.removeListener(savedListener)
        return this
    }

    override fun addFailureListener(listener: LottieListenerWrapper<Throwable>): LottieTaskWrapper {
        val savedListener = LottieListener<Throwable> { t ->
            listener.onResult(t)
        }
        listener.savedLottieListener = savedListener
        lottieTask.addFailureListener(savedListener)
        return this
    }

    override fun removeFailureListener(listener: LottieListenerWrapper<Throwable>): LottieTaskWrapper {
        val savedListener = listener.savedLottieListener as? LottieListener<Throwable>
            ?: throw IllegalStateException("listener is not a LottieListener")
        lottieTask.removeFailureListener(savedListener)
        return this
    }
}
