package com.bytedance.awemeopen.servicesapi.ui

/**
 * An animation being loaded; listeners get the composition or the failure.
 */
interface LottieTaskWrapper {
    fun addListener(listener: LottieListenerWrapper<LottieCompositionWrapper>): LottieTaskWrapper
    fun removeListener(listener: LottieListenerWrapper<LottieCompositionWrapper>): LottieTaskWrapper
    fun addFailureListener(listener: LottieListenerWrapper<Throwable>): LottieTaskWrapper
    fun removeFailureListener(listener: LottieListenerWrapper<Throwable>): LottieTaskWrapper
}
