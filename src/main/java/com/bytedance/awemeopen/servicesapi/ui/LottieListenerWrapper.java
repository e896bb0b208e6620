/*
 * Abstract callback for a Lottie result of type T, with one untyped slot holding whatever listener
 * object was last saved into it.
 */
package com.bytedance.awemeopen.servicesapi.ui;

public abstract class LottieListenerWrapper<T> {
    abstract public void onResult(T result);

    private Object savedLottieListener;


    public final Object getSavedLottieListener() {
        return this.savedLottieListener;
    }

    public final void setSavedLottieListener(Object savedLottieListener) {
        this.savedLottieListener = savedLottieListener;
    }
}
