/*
 * Delivers messages to a listener that is held only through a weak reference, so a queued message
 * does not keep the listener reachable. Messages that arrive after the listener is collected are
 * dropped.
 */
package com.bytedance.sdk.account.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public class WeakHandler extends Handler {
    WeakReference<IHandler> mRef;

    public WeakHandler(Looper looper, IHandler ref) {
        super(looper);
        this.mRef = new WeakReference(ref);
    }

    public WeakHandler(IHandler iHandler) {
        this.mRef = new WeakReference(iHandler);
    }

    public void handleMessage(Message msg) {
        IHandler target = this.mRef.get();
        // Skips both a cleared reference and a null message.
        if (target != null && msg != null) {
            target.handleMsg(msg);
        }
    }

    public interface IHandler {
        void handleMsg(Message message);
    }
}
