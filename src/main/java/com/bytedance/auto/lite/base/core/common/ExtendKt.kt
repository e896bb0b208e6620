/*
 * Small helpers: a conditional run on any value, and a Single subscription that works on the io
 * scheduler, delivers results on the Android main thread and hands its Disposable to a
 * BaseViewModel.
 */
@file:JvmName("ExtendKt")

package com.bytedance.auto.lite.base.core.common

import com.bytedance.auto.lite.base.mvvm.BaseViewModel
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import io.reactivex.disposables.Disposable
import io.reactivex.Single

fun <T> T?.ifRun(predicate: (T?) -> Boolean, action: (T?) -> Unit) {
    if (predicate(this)) {
        action(this)
    }
}

fun <T> Single<T>.onResult(
    viewModel: BaseViewModel,
    error: (Throwable) -> Unit = onError,
    success: (T) -> Unit
) {
    // subscribe's Disposable is registered with the view model through onSubscribe, and the
    // function itself returns Unit.
    return this.subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe({
            success(it)
        }, {
            error(it)
        }).onSubscribe(viewModel)
}

/**
 * This is the default error handler, and it only logs the message under the "network" tag.
 */
private val onError: (Throwable) -> Unit = {
    CubeLogger.e("network", "request onError ${it.message}")
}

internal fun Disposable.onSubscribe(vm: BaseViewModel) {
    vm.addDisposable(this)
}
