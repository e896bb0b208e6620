/*
 * Collects RxJava subscriptions for a ViewModel and disposes them together in onCleared.
 */
package com.bytedance.auto.lite.base.mvvm;

import androidx.lifecycle.ViewModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class BaseViewModel extends ViewModel {

    private CompositeDisposable compositeDisposable = null;

    public void addDisposable(Disposable disposable) {
        // A disposed container would dispose anything added to it at once, so a fresh one replaces
        // it; this also covers adds made after dispose().
        if (this.compositeDisposable == null || compositeDisposable.isDisposed()) {
            compositeDisposable = new CompositeDisposable();
        }

        compositeDisposable.add(disposable);
    }

    protected void dispose() {
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
            compositeDisposable = null;
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();

        dispose();
    }
}
