/*
 * Adapts an RxJava Observer to three abstract callbacks. Subscription passes the Disposable on,
 * each emitted item goes to onSuccess, and an error shows a toast before reaching onFailed.
 * Completion is ignored.
 */
package com.bytedance.auto.lite.network.request;

import com.bytedance.auto.lite.base.util.ToastUtils;
import com.bytedance.auto.lite.infra.core.context.CubeContext;
import com.bytedance.auto.lite.infra.core.log.CubeLogger;
import com.google.gson.JsonParseException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class NetObserver<T> implements Observer<T> {

    private static final String TAG = "NetObserver";

    @Override
    public void onSubscribe(Disposable d) {
        onAddDisposable(d);
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {

        // Gson parse failures get their own message; every other throwable, timeouts included,
        // shows the generic request error.
        if (e instanceof JsonParseException) {
            CubeLogger.d(TAG, "----数据解析异常----");
            ToastUtils.show("数据解析异常", CubeContext.getApplication());
        } else {
            CubeLogger.d(TAG, "----网络请求异常----");
            ToastUtils.show("网络请求异常", CubeContext.getApplication());
        }
        onFailed(e);
    }

    @Override
    public void onComplete() {

    }

    protected abstract void onAddDisposable(Disposable d);

    protected abstract void onSuccess(T t);

    protected abstract void onFailed(Throwable e);

}
