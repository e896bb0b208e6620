/*
 * Runs tasks on the main thread ahead of messages already waiting, while keeping the order in
 * which the tasks were posted. Each post appends the task to a locked list and sends one
 * front-of-queue message. Front-of-queue messages run newest first, but whichever runs pulls the
 * oldest task, so tasks still run in posting order. There is one message per task, so the list
 * fully drains.
 */
package com.ss.android.ugc.aweme.player.sdk.util;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.bytedance.auto.lite.lancet.LogLancet;
import com.bytedance.auto.lite.serviceapi.config.log.Level;
import com.ss.android.ugc.playerkit.exp.PlayerSettingCenter;

import java.util.ArrayList;
import java.util.List;

public class OrderlyHandler extends Handler {


    private final Object mLock = new Object();
    /**
     * Guarded by mLock because posts may come from any thread while the main thread drains it.
     */
    private final List<Runnable> mTaskWQueue = new ArrayList<>();

    // Each front-of-queue message runs the oldest queued task, so tasks keep their posting order.
    private final Runnable mDispatchRunnable = new Runnable() {
        @Override
        public void run() {
            dispatchTask();
        }
    };

    private OrderlyHandler(Looper mainLooper) {
        super(mainLooper);
    }

    public static int logDebug(String tag, String msg) {
        return LogLancet.printLog(Level.D, tag, msg);
    }

    private void addTask(Runnable task) {
        synchronized (mLock) {
            mTaskWQueue.add(task);
        }
    }

    private void dispatchTask() {
        Runnable runnable = getTopTask();
        if (runnable != null)
            runnable.run();
    }

    public static OrderlyHandler getInstance() {
        return OrderlyHandlerInstance.mINSTANCE;
    }

    private Runnable getTopTask() {
        synchronized (mLock) {
            // Taking index 0 gives first-in-first-out order; an empty list yields null and the
            // message does nothing.
            return !mTaskWQueue.isEmpty() ? mTaskWQueue.remove(0) : null;
        }
    }

    public void postMsgAtFrontByOrder(Runnable runnable) {
        if (runnable == null) {
            return;
        }
        addTask(runnable);
        // The message carries mDispatchRunnable as its callback, so the task runs without going
        // through handleMessage.
        Message dispatchMsg = Message.obtain(this, mDispatchRunnable);

        // An asynchronous message is not held back by sync barriers. setAsynchronous is only
        // called on API 22 or newer.
        if (PlayerSettingCenter.INSTANCE.getEnableHandlerUseAsyncMsg()) {
            logDebug("player_custom_handler", "olderlyHander——sendMsgAtFrontByOrder——setAsynchronous");
            if (Build.VERSION.SDK_INT >= 22) {
                dispatchMsg.setAsynchronous(true);
            }
        }

        sendMessageAtFrontOfQueue(dispatchMsg);
    }

    private static class OrderlyHandlerInstance {
        /**
         * The holder class creates the instance, bound to the main looper, on the first
         * getInstance call.
         */
        private static final OrderlyHandler mINSTANCE = new OrderlyHandler(Looper.getMainLooper());
    }
}
