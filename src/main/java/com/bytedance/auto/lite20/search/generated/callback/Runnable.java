package com.bytedance.auto.lite20.search.generated.callback;

/**
 * Forwards each run with a fixed source id, so one Listener can serve several bound runnables.
 */
public final class Runnable implements java.lang.Runnable {
    final Listener mListener;
    final int mSourceId;
    public interface Listener {
        void _internalCallbackRun(int sourceId);
    }
    public Runnable(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void run() {
        mListener._internalCallbackRun(mSourceId);
    }
}
