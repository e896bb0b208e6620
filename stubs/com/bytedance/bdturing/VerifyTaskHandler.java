// Stand-in for the closed captcha (BdTuring) SDK: its main-thread message queue. Message 1 with a
// TuringVerifyInterface cleans that page up; the other messages carry nothing the stand-in acts on.
package com.bytedance.bdturing;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class VerifyTaskHandler {
    private static final VerifyTaskHandler INSTANCE = new VerifyTaskHandler();
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1 && msg.obj instanceof TuringVerifyInterface) {
                ((TuringVerifyInterface) msg.obj).clearResource();
            }
        }
    };

    private VerifyTaskHandler() {
    }

    public static VerifyTaskHandler getInstance() {
        return INSTANCE;
    }

    public void sendMessage(int what, Object obj) {
        handler.sendMessage(handler.obtainMessage(what, obj));
    }

    public void sendMessageDelay(int what, Object obj, long delayMs) {
        handler.sendMessageDelayed(handler.obtainMessage(what, obj), delayMs);
    }

    public void removeMessage(int what) {
        handler.removeMessages(what);
    }
}
