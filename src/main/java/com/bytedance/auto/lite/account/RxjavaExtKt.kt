/*
 * Runs an RxJava Single on the IO scheduler, delivers its result on the Android main thread, and
 * registers the subscription with the BaseViewModel through addDisposable.
 */
package com.bytedance.auto.lite.account

import com.bytedance.auto.lite.base.mvvm.BaseViewModel
import com.bytedance.auto.lite.base.util.ToastUtils
import com.bytedance.auto.lite.infra.core.context.CubeContext
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import io.reactivex.disposables.Disposable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Fallback error handler for onResult calls that pass no onError: it shows the network-offline
 * toast and logs the throwable's message.
 */
private val defaultOnError: (Throwable) -> Unit = {
    ToastUtils.show(com.bytedance.auto.lite.base.R.string.network_offline, CubeContext.getApplication())
    CubeLogger.e("capture", "request onError ${it.message}")
}

/**
 * 监听请求回调
 * @param viewModel BaseViewModel
 * @param onError Function1<Throwable, Unit> 请求失败的回调，默认已处理
 * @param success Function1<T, Unit>
 */
fun <T> Single<T>.onResult(
    viewModel: BaseViewModel,
    onError: (Throwable) -> Unit = defaultOnError,
    success: (T) -> Unit
) = subscribeOn(io.reactivex.schedulers.Schedulers.io())
    .observeOn(AndroidSchedulers.mainThread())
    .subscribe({ success.invoke(it) }, onError)
    .onSubscribe(viewModel)

fun Disposable.onSubscribe(vm: BaseViewModel) = vm.addDisposable(this)
