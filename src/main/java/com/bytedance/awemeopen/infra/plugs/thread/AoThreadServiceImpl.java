/*
 * Gives AoThreadService three pools per instance (CPU-bound, single-thread serial and IO) plus one
 * static main-thread Handler. A task rejected by any of the three pools goes to a static shared
 * fixed pool whose queue is unbounded, so overflow waits there instead of failing. The IO pool
 * also hands a task to the CPU pool when starting a thread throws OutOfMemoryError. Every thread
 * comes from BdpThreadFactory, which names it and sets its Android priority when it starts.
 */
package com.bytedance.awemeopen.infra.plugs.thread;

import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import com.bytedance.awemeopen.servicesapi.thread.AoThreadService;
import com.bytedance.bdp.bdpbase.annotation.BdpServiceImpl;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 线程池接口实现类
 */
@BdpServiceImpl(
        owner = "dev.owner",
        desc = "默认线程池实现类",
        priority = -9,
        services = AoThreadService.class,
        title = "线程池实现类"
)
public class AoThreadServiceImpl implements AoThreadService {

    /**
     * Bound to the main looper and shared by all instances; removeUI can cancel only runnables
     * that are still pending here.
     */
    private static final Handler mUiHandler = new Handler(Looper.getMainLooper());

    /**
     * Sizes the pools; on 8 cores the fixed pool gets 6 threads, and the CPU pool gets 7 core
     * threads and 16 at most.
     */
    private final static int CPU_COUNT = Runtime.getRuntime().availableProcessors();

    //被拒绝的任务交给固定线程池执行
    private static final RejectedExecutionHandler sRejectHandler = new RejectedExecutionHandler() {
        @Override
        public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
            // Resolves sFixedThreadPool when a task is rejected, not at class load, so the
            // declaration order of the two fields does not matter.
            sFixedThreadPool.execute(r);
        }
    };

    /**
     * Core and max sizes are equal, so the pool never grows; on 4 cores Math.max(2, 2) gives 2
     * threads.
     */
    private static final ThreadPoolExecutor sFixedThreadPool = new ThreadPoolExecutor(
            Math.max(2, CPU_COUNT - 2),
            Math.max(2, CPU_COUNT - 2),
            30,
            TimeUnit.SECONDS,
            new LinkedBlockingQueue<Runnable>(),
            new BdpThreadFactory("FIX", Process.THREAD_PRIORITY_DEFAULT)
    );

    static {
        //允许核心线程也可以被回收
        sFixedThreadPool.allowCoreThreadTimeOut(true);
    }

    //计算任务线程池
    private final ThreadPoolExecutor executor;
    //内置串行线程池
    private final ThreadPoolExecutor singleLogic;
    //IO 任务
    private final ThreadPoolExecutor executorIO;

    /**
     * ThreadPoolExecutor adds threads above the core size only after the 64-slot queue is full. On
     * 8 cores, 7 tasks run, the next 64 wait, extra threads start up to 16, and anything beyond
     * that goes to the fixed pool. Tasks that overflow from singleLogic run in the fixed pool
     * alongside others, so serial order holds only while its queue has room. The SynchronousQueue
     * in executorIO holds nothing, so each IO task needs an idle or new thread, up to 64 of them.
     */
    public AoThreadServiceImpl() {

        ///计算密集型
        executor = new ThreadPoolExecutor(
                Math.max(4, CPU_COUNT - 1),
                Math.max(8, CPU_COUNT * 2),
                30,
                TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(64),
                new BdpThreadFactory("CPU", Process.THREAD_PRIORITY_DEFAULT),
                sRejectHandler
        );

        /// 串行任务
        singleLogic = new ThreadPoolExecutor(
                1,
                1,
                30,
                TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(64),
                new BdpThreadFactory("Logic", Process.THREAD_PRIORITY_DEFAULT),
                sRejectHandler
        );
        ///IO 密集型
        executorIO = new ThreadPoolExecutor(
                0,
                64,
                60L,
                TimeUnit.SECONDS,
                new SynchronousQueue<Runnable>(),
                new BdpThreadFactory("IO", Process.THREAD_PRIORITY_DEFAULT),
                sRejectHandler
        ) {
            //不能创建线程时，使用CPU线程池做处理
            @Override
            public void execute(Runnable command) {
                try {
                    super.execute(command);
                } catch (OutOfMemoryError e) {
                    // Thread creation can fail with OutOfMemoryError under heavy load; the task
                    // then runs on the CPU pool instead of being lost.
                    executeCPU(command);
                }
            }
        };
    }

    private static class BdpThreadFactory implements ThreadFactory {
        private final ThreadGroup group;
        private final AtomicInteger threadNumber = new AtomicInteger(1);
        private final String namePrefix;
        private final int priority;
        private static final String groupName = "BdpPool";

        BdpThreadFactory(final String poolName, final int priority) {
            // Each factory gets its own group; raising the group's maximum priority keeps the
            // later setPriority call from being capped.
            group = new ThreadGroup(groupName);
            group.setDaemon(false);
            group.setMaxPriority(Thread.MAX_PRIORITY);
            // Produces names such as BdpPool-IO-1, with a counter kept per factory.
            namePrefix = groupName + "-" + poolName + "-";
            this.priority = priority;
        }

        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(group, r,
                    namePrefix + threadNumber.getAndIncrement(),
                    0) {
                @Override
                public void run() {
                    // Process.setThreadPriority acts on the calling thread, so it must run inside
                    // run on the new thread, not in newThread.
                    Process.setThreadPriority(BdpThreadFactory.this.priority);
                    super.run();
                }
            };

            // A new Thread inherits daemon status and priority from the thread that creates it, so
            // both are reset here.
            if (t.isDaemon()) {
                t.setDaemon(false);
            }
            if (t.getPriority() != Thread.NORM_PRIORITY) {
                t.setPriority(Thread.NORM_PRIORITY);
            }
            return t;
        }
    }

    @Override
    public void executeCPU(Runnable runnable) {
        executor.execute(runnable);
    }

    @Override
    public void executeIO(Runnable runnable) {
        executorIO.execute(runnable);
    }

    @Override
    public void executeLogic(Runnable runnable) {
        singleLogic.execute(runnable);
    }

    @Override
    public ExecutorService getIoExecutorService() {
        return executorIO;
    }

    @Override
    public void removeCPU(Runnable runnable) {
        // ThreadPoolExecutor.remove drops only tasks still waiting in this pool's queue; tasks
        // already running or moved to the fixed pool are untouched.
        executor.remove(runnable);
    }

    @Override
    public void removeIO(Runnable runnable) {
        executorIO.remove(runnable);
    }

    @Override
    public void removeUI(Runnable runnable) {
        mUiHandler.removeCallbacks(runnable);
    }

    @Override
    public void runOnUIThread(Runnable r) {
        // On the main thread the runnable runs at once and synchronously, before this method
        // returns.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            mUiHandler.post(r);
        }
    }

    @Override
    public void runOnUIThread(Runnable r, long delayMillis) {
        // A delay of zero or less takes the immediate path and may run the runnable inline.
        if (delayMillis <= 0) {
            runOnUIThread(r);
        } else {
            mUiHandler.postDelayed(r, delayMillis);
        }
    }

    @Override
    public void runOnWorker(Runnable r) {
        executor.execute(r);
    }

    @Override
    public void runOnWorkerBackground(Runnable runnable) {
        executor.execute(runnable);
    }

    @Override
    public void runOnWorkerIO(Runnable r) {
        executorIO.execute(r);
    }

    @Override
    public void runOnWorkerSingle(Runnable runnable) {
        singleLogic.execute(runnable);
    }
}
