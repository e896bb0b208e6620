/*
 * Runs posted tasks one at a time, in posting order, on a single named thread that blocks on an
 * unbounded queue. Tasks posted before start wait in the queue until the thread begins. getHandler
 * exposes the same queue through the Handler API for callers that need a Handler.
 */
package com.bytedance.apm.thread;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.LinkedTransferQueue;

public class ThreadWithBlockingQueue {
    private final BlockingQueue<Runnable> mQueue;

    private final Thread mThread;
    private final Handler mHandler;

    public ThreadWithBlockingQueue(String name) {

        // Both queues are created unbounded; LinkedTransferQueue is used above Lollipop,
        // LinkedBlockingQueue otherwise.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            mQueue = new LinkedTransferQueue<>();
        } else {
            mQueue = new LinkedBlockingQueue<>();
        }
        mThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // The loop never ends. An interrupt is only logged, and a RuntimeException thrown
                // by a task is logged and the thread moves on to the next task.
                while (true) {
                    try {
                        Runnable task = mQueue.take();
                        task.run();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, name);

        // The main looper only satisfies the Handler constructor; no message ever reaches it.
        mHandler = new FakeHandler(this, Looper.getMainLooper());
    }

    public Handler getHandler() {
        return mHandler;
    }

    public Thread getThread() {
        return mThread;
    }


    /**
     * Does not block; the task runs later on the queue thread once start has been called.
     */
    public final boolean post(Runnable task) {
        return mQueue.offer(task);
    }

    public void start() {
        mThread.start();
    }


    // Handler that never enqueues messages on its looper; it forwards their callbacks to the queue thread instead.
    private static class FakeHandler extends Handler {
        private final ThreadWithBlockingQueue threadWithBlockingQueue;

        private FakeHandler(ThreadWithBlockingQueue threadWithBlockingQueue, Looper looper) {
            super(looper);
            this.threadWithBlockingQueue = threadWithBlockingQueue;
        }


        /**
         * Handler.post and postDelayed end up here; uptimeMillis is ignored, so delayed work runs
         * as soon as the thread takes it, and messages without a callback are dropped.
         */
        @Override
        public boolean sendMessageAtTime(Message msg, long uptimeMillis) {
            Runnable callback = msg.getCallback();
            if (callback != null) {
                threadWithBlockingQueue.post(msg.getCallback());
            }
            // Reports success even when the message was dropped.
            return true;
        }

    }

}
