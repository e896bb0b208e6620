/*
 * Collects thread usage statistics for registered thread pools and handler threads and reports
 * them as JSON records to a pluggable IMonitor sink. Pools are registered with watchThreadPool
 * into a concurrent map keyed by executor. recordTaskRunStart and recordTaskRunEnd, called around
 * each task, add per-thread wall and CPU time to that map. Handler threads get a looper message
 * printer that times each dispatched message into a map keyed by thread name. The monitor methods
 * snapshot this shared state, build one JSON object per pool, handler thread or event, and pass
 * each to the sink. The watch, record and monitor methods return early while monitoring is
 * disabled.
 */
package com.bytedance.platform.thread.monitor;

import android.os.HandlerThread;
import android.os.SystemClock;
import android.util.Printer;

import com.bytedance.auto.lite.lancet.LogLancet;
import com.bytedance.auto.lite.serviceapi.config.log.Level;
import com.bytedance.platform.thread.ThreadPoolType;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadPoolExecutor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 管理的Handler Thread和 ThreadPoolExecutor
 */
public class ThreadMonitorManager {
    /**
     * Writes an info-level log line through LogLancet and returns its result; in this class it is
     * used only for the debug dumps of each record.
     */
    public static int logInfo(String tag, String msg){
        return LogLancet.printLog(Level.I, tag, msg);
    }

    private static List<ThreadPoolExecutor> sThreadInfos = new ArrayList<>();
    private static List<HandlerThread> sHandlerThreadInfos = new ArrayList<>();
    /**
     * Handler statistics keyed by thread name, so handler threads that share a name add into one
     * entry; the looper printers write to it under a lock on this map.
     */
    private static Map<String, HandlerInfo> sHandlerInfoMap = new ConcurrentHashMap<>();
    /**
     * Registered pools keyed by their executor instance; lookups by any other executor find
     * nothing, so events for unregistered pools are dropped.
     */
    private static Map<ThreadPoolExecutor, ThreadPoolInfo> sThreadPoolInfoMap = new ConcurrentHashMap<>();
    private static final String TAG = "ThreadMonitorManager";
    /**
     * Prefixes of the two lines a Looper passes to its message printer, one before and one after
     * it dispatches each message.
     */
    private static final String START = ">>>>> Dispatching";
    private static final String END = "<<<<< Finished";
    private static final int MSG_WATCH_HANDLER_THREAD = 1;
    /**
     * When true, every JSON record sent to the sink is also written to the log.
     */
    private static boolean sDebug = false;
    /**
     * Starts true; turning it off stops new registrations and task measurements, but looper
     * printers already installed keep counting.
     */
    private static boolean sEnableMonitor = true;
    private static IMonitor sMonitor;

    /**
     * Only flips the flag; pools or handler threads skipped while it was off are not registered
     * later when it is turned back on.
     */
    public static void enable(boolean enabled) {
        sEnableMonitor = enabled;
    }

    /**
     * Counts live threads in the system thread group, read from a private ThreadGroup field via
     * reflection; returns -1 when the field is missing or cannot be read, and that -1 goes
     * straight into the pool summary.
     */
    public static int getAllAliveThread() {
        int count = -1;
        try {
            // Reads the hidden system thread group through reflection
            final Field systemThreadGroupField = ThreadGroup.class.getDeclaredField("systemThreadGroup");
            systemThreadGroupField.setAccessible(true);
            final ThreadGroup systemThreadGroup = (ThreadGroup) systemThreadGroupField.get(null);
            count = systemThreadGroup.activeCount();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return count;
    }
    public static boolean isEnableMonitor() {
        return sEnableMonitor;
    }

    /**
     * Reads the sink once into a local, so the null check and the call see the same instance even
     * if setMonitorImpl runs at the same time; with no sink set, records are built and then
     * discarded.
     */
    private static void monitorCommon(JSONObject jsonObject) {
        {
            IMonitor monitor = sMonitor;
            if (monitor != null) {
                monitor.monitorLog("thread_monitor",jsonObject);
            }
        }
    }

    /**
     * 通过统计handler消息的处理时间来获取还在活动的Handler
     */
    public static void monitorHandlerThreadInfo(String owner){
        if (!sEnableMonitor) {
            return;
        }
        // Copies the values so the loop walks a fixed snapshot while looper threads keep updating
        // entries; the counters are read without the map lock, so one record may mix values from
        // before and after a message.
        ArrayList<HandlerInfo> handlerInfos = new ArrayList<>(sHandlerInfoMap.values());
        for(HandlerInfo handlerInfo : handlerInfos){
            JSONObject jsonObject = new JSONObject();
            try {
                // The same owner-derived name fills both service keys; a JSONException leaves the
                // record partly filled, and it is still sent.
                jsonObject.put("service",owner+"_handler_thread");
                jsonObject.put("service_name",owner+"_handler_thread");
                jsonObject.put("name", handlerInfo.name);
                jsonObject.put("runCount", handlerInfo.runCount);
                jsonObject.put("wallTime", handlerInfo.wallTime);
                jsonObject.put("threadTime", handlerInfo.threadTime);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            monitorCommon(jsonObject);

            if(sDebug){
                logInfo(TAG, "HandlerThreadInfo::"+jsonObject.toString());
            }
        }
    }

    /**
     * Reports a rejected task only for an executor registered in the pool map; the caller's stack
     * text is sent as is.
     */
    public static void monitorReject(Runnable r, ThreadPoolExecutor executor, String stack){
        if (!sEnableMonitor) {
            return;
        }
        ThreadPoolInfo threadPoolInfo = sThreadPoolInfoMap.get(executor);
        if(threadPoolInfo!=null){
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("service","task_reject");
                jsonObject.put("service_name","task_reject");
                jsonObject.put("poolName",threadPoolInfo.getName());
                // Only the task's class name is recorded, so lambdas and anonymous runnables
                // appear under their generated class names.
                jsonObject.put("taskName",r.getClass().getName());
                jsonObject.put("poolType",threadPoolInfo.getPoolType().name());
                jsonObject.put("poolSize",threadPoolInfo.getPoolSize());
                jsonObject.put("taskStack",stack);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            monitorCommon(jsonObject);
            if(sDebug){
                logInfo(TAG,"Reject::"+jsonObject.toString());
            }
        }
    }

    /**
     * The duration is the caller's measured run time, sent unchanged; the queue size is read even
     * for unregistered executors but is only sent for registered ones.
     */
    public static void monitorTaskExecuteTimeOut(long time, Runnable r, ThreadPoolExecutor executor){
        if (!sEnableMonitor) {
            return;
        }
        int queueSize = executor.getQueue().size();
        ThreadPoolInfo threadPoolInfo = sThreadPoolInfoMap.get(executor);
        if(threadPoolInfo!=null){
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("service","task_execute_time_out");
                jsonObject.put("service_name","task_execute_time_out");
                jsonObject.put("queueSize", queueSize);
                jsonObject.put("duration", time);
                jsonObject.put("poolName",threadPoolInfo.getName());
                jsonObject.put("taskName",r.getClass().getName());
                jsonObject.put("poolType",threadPoolInfo.getPoolType().name());
                jsonObject.put("poolSize",threadPoolInfo.getPoolSize());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            monitorCommon(jsonObject);
            if(sDebug){
                logInfo(TAG, "ExecuteTimeOut::"+jsonObject.toString());
            }
        }
    }

    /**
     * Same record shape as the execute timeout, differing only in the service tag.
     */
    public static void monitorTaskWaitTimeOut(long time, Runnable r, ThreadPoolExecutor executor){
        if (!sEnableMonitor) {
            return;
        }
        int queueSize = executor.getQueue().size();
        ThreadPoolInfo threadPoolInfo = sThreadPoolInfoMap.get(executor);
        if(threadPoolInfo!=null){
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("service","task_wait_time_out");
                jsonObject.put("service_name","task_wait_time_out");
                jsonObject.put("queueSize", queueSize);
                jsonObject.put("duration", time);
                jsonObject.put("poolName",threadPoolInfo.getName());
                jsonObject.put("taskName",r.getClass().getName());
                jsonObject.put("poolType",threadPoolInfo.getPoolType().name());
                jsonObject.put("poolSize",threadPoolInfo.getPoolSize());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            monitorCommon(jsonObject);
            if(sDebug){
                logInfo(TAG ,"WaitTimeOut::"+jsonObject.toString());
            }
        }
    }
    
    public static void monitorThreadPoolInfo(String owner){
        if (!sEnableMonitor) {
            return;
        }
        ArrayList<ThreadPoolInfo> list = new ArrayList<>(sThreadPoolInfoMap.values());
        // Running totals across pools for the summary record; for example, pools with 2 and 3
        // alive threads and sizes 4 and 6 give allPoolAliveCount 5 and allPoolThreadCount 10.
        int allAliveCount = 0;
        int allPoolSize = 0;
        for(ThreadPoolInfo threadPoolInfo: list){
            int aliveCount = threadPoolInfo.getAliveCount();
            int poolSize = threadPoolInfo.getPoolSize();
            allAliveCount += aliveCount;
            allPoolSize += poolSize;
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("service",owner+"_pool");
                jsonObject.put("service_name",owner+"_pool");
                jsonObject.put("completeTaskCount",threadPoolInfo.getCompleteTaskCount());
                jsonObject.put("taskCount",threadPoolInfo.getTaskCount());
                jsonObject.put("corePoolSize",threadPoolInfo.getCorePoolSize());
                jsonObject.put("largestPoolSize",threadPoolInfo.getLargestPoolSize());
                jsonObject.put("queueSize",threadPoolInfo.getQueueSize());
                jsonObject.put("name",threadPoolInfo.getName());
                jsonObject.put("poolType",threadPoolInfo.getPoolType().name());
                jsonObject.put("poolSize",poolSize);
                jsonObject.put("aliveCount",aliveCount);
                JSONArray taskInfos = new JSONArray();
                // Per-pool totals summed over every worker thread's entry; the wall-time total is
                // sent under the key poolTotalTime.
                long poolTotalWallTime = 0;
                long poolTotalCpuTime = 0;
                long poolTotalRunCount = 0;
                for(TaskInfo taskInfo: threadPoolInfo.threadInfo.values()){
                    poolTotalWallTime += taskInfo.threadTotalWallTime;
                    poolTotalCpuTime += taskInfo.threadTotalCpuTime;
                    poolTotalRunCount += taskInfo.runCount;
                    JSONObject taskInfoJson = new JSONObject();
                    taskInfoJson.put("threadName", taskInfo.threadName);
                    taskInfoJson.put("runCount", taskInfo.runCount);
                    taskInfoJson.put("threadTotalWallTime", taskInfo.threadTotalWallTime);
                    taskInfoJson.put("threadTotalCpuTime", taskInfo.threadTotalCpuTime);
                    taskInfos.put(taskInfoJson);
                }
                jsonObject.put("poolTotalTime", poolTotalWallTime);
                jsonObject.put("poolTotalCpuTime", poolTotalCpuTime);
                jsonObject.put("poolTotalRunCount", poolTotalRunCount);
                jsonObject.put("taskInfo", taskInfos);
                
            } catch (JSONException e) {
                e.printStackTrace();
            }
            
            monitorCommon(jsonObject);
            if(sDebug) {
                logInfo(TAG ,"ThreadPoolInfo::" + jsonObject.toString());
            }
        }

        // One summary record follows the per-pool records and is sent even when no pool is
        // registered, in which case both pool totals are 0.
        JSONObject allJsonObject = new JSONObject();
        try {
            allJsonObject.put("service",owner+"_pool_summary");
            allJsonObject.put("service_name",owner+"_pool_summary");
            allJsonObject.put("allPoolAliveCount", allAliveCount); // 所有线程池正在工作的线程数
            allJsonObject.put("allPoolThreadCount", allPoolSize); // 所有线程池总线程数
            allJsonObject.put("allAppThreadCount", getAllAliveThread());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        monitorCommon(allJsonObject);
        if(sDebug) {
            logInfo(TAG, "ThreadPoolInfoSummary::" + allJsonObject.toString());
        }
    }
    public static void unwatchTaskRunTimeout(Runnable r){

    }
    public static void unwatchTaskWaitTimeout(Runnable r){

    }
    public static void watchTaskRunTimeout(Thread t, Runnable r){

    }
    public static void watchTaskWaitTimeout(Runnable r){

    }

    /**
     * Must run on the worker thread just before the task, since it stamps the current thread's
     * name and clocks. A renamed worker, or two workers with one name, share an entry. Only start
     * stamps are stored here; the counts change in recordTaskRunEnd.
     */
    public static void recordTaskRunStart(ExecutorService executor, Runnable r) {
        if (!sEnableMonitor) {
            return;
        }
        ThreadPoolInfo threadPoolInfo = sThreadPoolInfoMap.get(executor);
        if (threadPoolInfo != null) {
            String name = Thread.currentThread().getName();
            TaskInfo taskInfo = threadPoolInfo.threadInfo.get(name);
            if (taskInfo == null) {
                taskInfo = new TaskInfo();
                taskInfo.threadName = name;
                threadPoolInfo.threadInfo.put(name, taskInfo);
            }
            taskInfo.curStartTime = SystemClock.elapsedRealtime();
            taskInfo.curStartThreadTime = SystemClock.currentThreadTimeMillis();
        }
    }

    /**
     * Must run on the same thread after the task. For example, start stamps of elapsed 1000 and
     * CPU 200 with end readings of 1250 and 260 add 250 ms of wall time and 60 ms of CPU time and
     * raise runCount by one.
     */
    public static void recordTaskRunEnd(ExecutorService executor, Runnable r) {
        if (!sEnableMonitor) {
            return;
        }
        ThreadPoolInfo threadPoolInfo = sThreadPoolInfoMap.get(executor);
        if (threadPoolInfo != null) {
            String name = Thread.currentThread().getName();
            TaskInfo taskInfo = threadPoolInfo.threadInfo.get(name);
            // No start was recorded for this thread, so it creates the entry and skips counting
            // rather than subtracting a zero start stamp from the current clock.
            if (taskInfo == null) {
                taskInfo = new TaskInfo();
                taskInfo.threadName = name;
                threadPoolInfo.threadInfo.put(name, taskInfo);
                return;
            }
            taskInfo.runCount++;
            taskInfo.threadTotalWallTime += SystemClock.elapsedRealtime() - taskInfo.curStartTime;
            taskInfo.threadTotalCpuTime += (SystemClock.currentThreadTimeMillis() - taskInfo.curStartThreadTime);
        }
    }

    public static void setDebug(boolean debug) {
        sDebug = debug;
    }
    /**
     * Not gated by the enable flag, so a pool can always be dropped; later events for it are then
     * ignored.
     */
    public static void unwatchThreadPool(ThreadPoolExecutor executor){
        sThreadPoolInfoMap.remove(executor);
    }

    /**
     * Passing null clears the sink; records built afterwards are discarded.
     */
    public static void setMonitorImpl(IMonitor monitorImpl) {
        sMonitor = monitorImpl;
    }

    public static void watchHandlerThread(final HandlerThread handlerThread){
        if (!sEnableMonitor) {
            return;
        }
        // The check and the add happen under the list lock, so two callers with the same thread
        // install only one printer.
        boolean added;
        synchronized (sHandlerThreadInfos) {
            added = !sHandlerThreadInfos.contains(handlerThread);
            if (added) {
                sHandlerThreadInfos.add(handlerThread);
            }
        }
        if(added){
            // Replaces any printer already set on this looper. The printer's own fields are
            // touched only from the looper thread that calls println, so only the shared map
            // update takes a lock.
            handlerThread.getLooper().setMessageLogging(new Printer() {
                long startWallTime;
                long endWallTime;
                long startThreadTime;
                long endThreadTime;
                @Override
                public void println(String x) {
                    // The looper logs a ">>>>> Dispatching" line before and a "<<<<< Finished" line after each message
                    if (x.startsWith(START)) {
                        startThreadTime = SystemClock.currentThreadTimeMillis();
                        startWallTime = SystemClock.elapsedRealtime();
                    } else if (x.startsWith(END)) {
                        endThreadTime = SystemClock.currentThreadTimeMillis();
                        // For example, a dispatch at elapsed 500 that finishes at 540 adds 40 ms
                        // of wall time to this thread's entry and raises runCount by one.
                        endWallTime = SystemClock.elapsedRealtime();
                        String name = handlerThread.getName();
                        // Get-or-create and the increments run as one locked step; the map's own
                        // concurrency alone would not make the increments atomic.
                        synchronized (sHandlerInfoMap) {
                        HandlerInfo handlerInfo = sHandlerInfoMap.get(name);
                        if(handlerInfo==null){
                            handlerInfo = new HandlerInfo(name);
                            sHandlerInfoMap.put(name, handlerInfo);
                        }
                        handlerInfo.runCount += 1;
                        handlerInfo.threadTime += (endThreadTime - startThreadTime);
                        handlerInfo.wallTime += (endWallTime - startWallTime);
                        }
                    }
                }
            });
        }
    }
    /**
     * An executor already in the map keeps its first info; a second registration with a new name
     * or type is ignored.
     */
    public static void watchThreadPool(ThreadPoolInfo threadPoolInfo){
        if (!sEnableMonitor) {
            return;
        }
        if(!sThreadPoolInfoMap.containsKey(threadPoolInfo.getExecutor())){
            sThreadPoolInfoMap.put(threadPoolInfo.getExecutor(), threadPoolInfo);
        }
    }

    public static void watchThreadPool(ThreadPoolExecutor executor, String name, ThreadPoolType poolType) {
        if (!sEnableMonitor) {
            return;
        }
        // Convenience form that wraps the arguments in a new ThreadPoolInfo; when monitoring is
        // disabled, nothing is built.
        watchThreadPool(new ThreadPoolInfo(executor, name, poolType));
    }

    /**
     * Sink for every record; monitorLog always receives the type thread_monitor, and the record
     * kind travels in the service field.
     */
    public interface IMonitor{
        void monitorLog(String type, JSONObject jsonObject);
    }
}
