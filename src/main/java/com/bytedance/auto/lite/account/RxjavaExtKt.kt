package com.bytedance.auto.lite.account

import com.bytedance.auto.lite.base.mvvm.BaseViewModel
import com.bytedance.auto.lite.base.util.ToastUtils
import com.bytedance.auto.lite.infra.core.context.CubeContext
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import io.reactivex.disposables.Disposable
import io.reactivex.k_2
import u6.a_2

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
fun <T> k_2<T>.onResult(
    viewModel: BaseViewModel,
    error: (Throwable) -> Unit = onError,
    success: (T) -> Unit
) = subscribeOn(a7.a_2.c())
    .observeOn(a_2.a())
    .subscribe({ success.invoke(it) }, error)
    .onSubscribe(viewModel)

fun Disposable.onSubscribe(vm: BaseViewModel) = vm.addDisposable(this)
