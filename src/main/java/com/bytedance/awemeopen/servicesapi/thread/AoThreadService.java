/*
 * Declares the host-implemented executor service: tasks go to an IO pool, a CPU pool, a logic
 * route or the UI thread. The IO, CPU and UI routes each have a remove call that takes the same
 * Runnable. The service annotation states that the pools must not reject a submitted Runnable. The
 * runOn methods and getIoExecutorService are deprecated.
 */
package com.bytedance.awemeopen.servicesapi.thread;

import com.bytedance.bdp.bdpbase.annotation.BdpService;
import com.bytedance.bdp.bdpbase.annotation.doc.MethodDoc;
import com.bytedance.bdp.bdpbase.annotation.doc.ParamDoc;
import com.bytedance.bdp.bdpbase.service.IBdpService;

import java.util.concurrent.ExecutorService;

@BdpService(title = "非主线程的线程池执行器", category = "线程",
        desc = "这是由宿主实现的执行任务的线程池，线程池执行的Runnable任务不可以被拒绝。",
        owner = "dev.beta", since = "8.4.0"
)
public interface AoThreadService extends IBdpService {
    @MethodDoc(desc = "在IO类型线程池执行任务")
    void executeIO(@ParamDoc(desc = "任务") Runnable command);

    /**
     * Expects the Runnable instance that was passed to executeIO, so callers keep that reference
     * to withdraw it.
     */
    @MethodDoc(desc = "移除在IO类型线程池中的任务")
    void removeIO(@ParamDoc(desc = "任务") Runnable command);

    @MethodDoc(desc = "在CPU类型线程池执行任务")
    void executeCPU(@ParamDoc(desc = "任务") Runnable command);

    @MethodDoc(desc = "移除在CPU类型线程池中的任务")
    void removeCPU(@ParamDoc(desc = "任务") Runnable command);

    /**
     * Unlike the IO and CPU routes, this one has no matching remove method.
     */
    void executeLogic(@ParamDoc(desc = "任务") Runnable command);

    @Deprecated
    @MethodDoc(desc = "在主线程执行任务, 没有remove策略，不建议直接使用")
    void runOnUIThread(@ParamDoc(desc = "任务") Runnable runnable);

    void removeUI(Runnable runnable);

    @Deprecated
    @MethodDoc(desc = "返回 IO线程池")
    ExecutorService getIoExecutorService();


    /*********以下方法不建议再使用*********/
    @Deprecated
    @MethodDoc(desc = "在UI线程执行的方法")
    void runOnUIThread(@ParamDoc(desc = "任务") Runnable runnable, @ParamDoc(desc = "延时时间") long delayMillis);

    @Deprecated
    @MethodDoc(desc = "在工作线程执行任务的方法")
    void runOnWorker(@ParamDoc(desc = "任务") Runnable runnable);

    @Deprecated
    @MethodDoc(desc = "在IO线程执行任务方法")
    void runOnWorkerIO(@ParamDoc(desc = "任务") Runnable runnable);

    @Deprecated
    @MethodDoc(desc = "在后台线程执行任务的方法")
    void runOnWorkerBackground(@ParamDoc(desc = "任务") Runnable runnable);


    @Deprecated
    @MethodDoc(desc = "在单个线程执行任务的方法")
    void runOnWorkerSingle(@ParamDoc(desc = "任务") Runnable runnable);
}
