package com.bytedance.auto.lite.account

import com.bytedance.auto.lite.base.mvvm.BaseViewModel
import com.bytedance.auto.lite.base.util.ToastUtils
import com.bytedance.auto.lite.infra.core.context.CubeContext
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import io.reactivex.disposables.Disposable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

private val onError: (Throwable) -> Unit = {
    ToastUtils.show(com.bytedance.auto.lite.base.R.string.network_offline, CubeContext.getApplication())
    CubeLogger.e("capture", "request onError ${it.message}")
}

/**
 * 监听请求回调
 * @param viewModel BaseViewModel
 * @param error Function1<Throwable, Unit> 请求失败的回调，默认已处理
 * @param success Function1<T, Unit>
 */
fun <T> Single<T>.onResult(
    viewModel: BaseViewModel,
    error: (Throwable) -> Unit = onError,
    success: (T) -> Unit
) = subscribeOn(io.reactivex.schedulers.Schedulers.c())
    .observeOn(AndroidSchedulers.a())
    .subscribe({ success.invoke(it) }, error)
    .onSubscribe(viewModel)

fun Disposable.onSubscribe(vm: BaseViewModel) = vm.addDisposable(this)
