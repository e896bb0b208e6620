/*
 * Turns one-shot work, either an Rx Observable or a suspend function, into a LiveData of Resource
 * while tracking page status. Each run posts LOADING, then ERROR, EMPTY or SUCCESS, into a private
 * LiveData paired with a withState flag. A mediator set up in init forwards only flagged statuses
 * to pageState. The Observable overload adapts the stream into a suspend call and delegates.
 */
package com.bytedance.auto.lite.base.core.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData

import com.bytedance.auto.lite.base.core.state.PageStatus
import com.bytedance.auto.lite.base.core.state.Resource
import com.bytedance.auto.lite.infra.core.log.CubeLogger

import io.reactivex.Observable

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

open class BaseStateViewModel : BaseViewModel() {


  companion object {
    const val TAG = "BaseStateViewModel"

    /**
     * A false first element means "not empty" or "not an error", so the default checkers never
     * divert a result.
     */
    val DEFAULT_CHECKER = false to ""
  }

  /**
   * 状态
   */
  private val _pageState = MutableLiveData<Pair<Boolean, PageStatus>>()

  /**
   * 通知每次页面状态变化
   */
  val pageState = MediatorLiveData<PageStatus>()

  init {
    // Statuses posted with withState false are dropped here, so pageState stays unchanged for
    // those runs.
    pageState.addSource(_pageState) {
      if (it.first) pageState.value = it.second
    }
  }

  open fun <O> fetchTask(
      observable: Observable<O>,
      emptyChecker: (O) -> Pair<Boolean, String?> = { DEFAULT_CHECKER },
      errorChecker: (O) -> Pair<Boolean, String?> = { DEFAULT_CHECKER },
      doOnNext: ((O) -> Unit)? = null,
      coroutineContext: CoroutineContext = Dispatchers.Default
  ) : LiveData<Resource<O>> {
    // Passes a null input and leaves withState false, so Observable-based runs never update
    // pageState.
    return fetchTask(
        null,
        {
          // firstOrError takes only the first item. An Observable that completes without items
          // fails here, and the catch below reports it as an error.
          suspendCancellableCoroutine { cont ->
            val disposable = observable.firstOrError().subscribe(
                {
                  cont.resume(it)
                },
                {
                  cont.resumeWithException(it)
                }
            )
            // Disposing when the liveData block is cancelled stops the Rx subscription from
            // resuming a dead continuation.
            cont.invokeOnCancellation { disposable.dispose() }
          }
        },
        emptyChecker,
        errorChecker,
        doOnNext,
        coroutineContext = coroutineContext
    )
  }

  /**
   * 挂起任务
   *
   * @param input 输入参数
   * @param withState 是否修改页面状态
   * @param doOnNext 成功回调
   */
  open fun <I, O> fetchTask(
      input: I,
      suspendTask: suspend (I) -> O,
      emptyChecker: (O) -> Pair<Boolean, String?> = { DEFAULT_CHECKER },
      errorChecker: (O) -> Pair<Boolean, String?> = { DEFAULT_CHECKER },
      doOnNext: ((O) -> Unit)? = null,
      withState: Boolean = false,
      coroutineContext: CoroutineContext = Dispatchers.Default
  ) : LiveData<Resource<O>> = liveData(coroutineContext) {
    try {
      CubeLogger.d(TAG, "render onSuccess $this")
      _pageState.postValue(withState to PageStatus.LOADING)
      val result = suspendTask(input)
      val errorCheck = errorChecker(result)
      //判断是否请求出错
      if (errorCheck.first) {
        _pageState.postValue(withState to PageStatus.ERROR(errorCheck.second ?: ""))
        emit(Resource.error(data = null, message = errorCheck.second ?: ""))
        return@liveData
      }

      // Switches to the main thread so doOnNext can touch UI state.
      withContext(coroutineContext + Dispatchers.Main.immediate) {
        doOnNext?.invoke(result)
      }

      val emptyCheck = emptyChecker(result)
      //判断是否为空
      if (emptyCheck.first) {
        _pageState.postValue(withState to PageStatus.EMPTY(emptyCheck.second ?: ""))
        // An empty result emits nothing to the returned LiveData; only the page status reports
        // EMPTY.
        return@liveData
      }
      _pageState.postValue(withState to PageStatus.SUCCESS)
      emit(Resource.success(data = result))


    } catch (e: Exception) {
      e.printStackTrace()
      _pageState.postValue(withState to PageStatus.ERROR("网络请求异常"))
      // Falls back to the fixed text when the exception has no message.
      emit(Resource.error(data = null, message = e.message ?: "网络请求异常"))
    }
  }


}
