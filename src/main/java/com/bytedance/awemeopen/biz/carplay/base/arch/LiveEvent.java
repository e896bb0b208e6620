/*
 * Each observer is wrapped in an ObserverWrapper that remembers the version counter at the moment
 * it subscribed. setValue bumps the counter, and a wrapper passes a value on only when the counter
 * has moved past the version it last saw. mWrappers maps each caller's observer to its wrapper, so
 * removal and re-subscription can find it.
 */
package com.bytedance.awemeopen.biz.carplay.base.arch;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * A LiveData for one-off events: an observer receives only the values set after it started
 * observing, never a value that was already held when it subscribed.
 */
public class LiveEvent<T> extends LiveData<T> {

    /**
     * Counts setValue calls. Posted values land here too, since LiveData applies postValue through
     * setValue.
     */
    private int mVersion = 0;

    private final Map<Observer<? super T>, ObserverWrapper> mWrappers = new HashMap<>();

    public LiveEvent() {
        super();
    }

    public LiveEvent(T value) {
        super(value);
    }

    private final class ObserverWrapper implements Observer<T> {
        final Observer<? super T> mObserver;
        int mLastVersion;

        ObserverWrapper(Observer<? super T> observer, int lastVersion) {
            mObserver = observer;
            mLastVersion = lastVersion;
        }

        @Override
        public void onChanged(T t) {
            // Example: subscribing while mVersion is 3 gives mLastVersion 3, so the replay of the
            // held value is skipped. The next setValue makes mVersion 4, and that value passes.
            if (mLastVersion < mVersion) {
                mLastVersion = mVersion;
                mObserver.onChanged(t);
            }
        }
    }

    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        // Observing with the same observer again replaces its old wrapper, so it is not called
        // twice.
        ObserverWrapper old = mWrappers.remove(observer);
        if (old != null) {
            super.removeObserver(old);
        }
        ObserverWrapper wrapper = new ObserverWrapper(observer, mVersion);
        mWrappers.put(observer, wrapper);
        super.observe(owner, wrapper);
    }

    @Override
    public void observeForever(@NonNull Observer<? super T> observer) {
        ObserverWrapper old = mWrappers.remove(observer);
        if (old != null) {
            super.removeObserver(old);
        }
        ObserverWrapper wrapper = new ObserverWrapper(observer, mVersion);
        mWrappers.put(observer, wrapper);
        super.observeForever(wrapper);
    }

    @Override
    public void removeObserver(@NonNull Observer<? super T> observer) {
        ObserverWrapper wrapper = mWrappers.remove(observer);
        if (wrapper != null) {
            super.removeObserver(wrapper);
            return;
        }
        // A wrapper may be passed in directly instead of the caller's observer. Its map entry is
        // then found by identity and dropped.
        if (observer instanceof LiveEvent.ObserverWrapper) {
            Iterator<ObserverWrapper> it = mWrappers.values().iterator();
            while (it.hasNext()) {
                if (it.next() == observer) {
                    it.remove();
                }
            }
        }
        super.removeObserver(observer);
    }

    @Override
    protected void setValue(T value) {
        // Bumped before dispatch, so the wrappers see the new version during super.setValue.
        mVersion++;
        super.setValue(value);
    }
}
