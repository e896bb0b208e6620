/*
 * Handler that forwards each message to an IHandler held only by a weak reference, so a pending
 * message does not keep the receiver alive; once the receiver is collected, messages are dropped
 * silently.
 */
package com.bytedance.awemeopen.biz.carplay.base.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public class WeakHandler extends Handler {
    WeakReference<IHandler> mRef;

    public interface IHandler {
        void handleMsg(Message message);
    }

    public WeakHandler(Looper looper, IHandler iHandler) {
        super(looper);
        this.mRef = new WeakReference<>(iHandler);
    }

    public WeakHandler(IHandler iHandler) {
        // Binds to the calling thread's looper, or to the main looper when the thread has none.
        this(Looper.myLooper() == null ? Looper.getMainLooper() : Looper.myLooper(), iHandler);
    }

    @Override
    public void handleMessage(Message message) {
        IHandler iHandler = this.mRef.get();
        // A cleared reference or a null message is ignored.
        if (iHandler != null && message != null) {
            iHandler.handleMsg(message);
        }
    }
}
