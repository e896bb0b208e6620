/*
 * Sends monitoring reports (status with duration, status rate, duration, common log, event) to a
 * monitor object created from host information, and buffers them until that monitor exists. Each
 * public report method checks readiness; if not ready, it triggers initialisation off the main
 * thread and queues a ReportItem instead of reporting. init creates the monitor and then schedules
 * a replay of the queue, which sends items in insertion order and sets the queue to null.
 * Readiness needs both a monitor and a null queue, so calls made before the replay still go to the
 * queue. init, queueCacheItem and reportCacheItems are static synchronized and share the class
 * lock.
 */
package com.bytedance.awemeopen.infra.base.monitor;

import android.text.TextUtils;

import com.bytedance.awemeopen.infra.base.debug.AoDebug;
import com.bytedance.awemeopen.infra.base.env.AoEnv;
import com.bytedance.awemeopen.infra.base.log.AoLogger;
import com.bytedance.awemeopen.infra.base.task.AoPool;
import com.bytedance.awemeopen.servicesapi.context.AoHostService;
import com.bytedance.awemeopen.servicesapi.monitor.AoMonitorService;
import com.bytedance.bdp.bdpbase.manager.BdpManager;

import kotlin.jvm.functions.Function0;

import java.util.Arrays;
import java.util.LinkedList;

import kotlin.Unit;

import org.json.JSONException;
import org.json.JSONObject;

public class AoMonitor {
    private static final String TAG = "AoAppMonitor";

    private static final String EXTRA = "extra";

    /**
     * Stays null until init gets far enough to create a monitor; flush and flushReport do nothing
     * while it is null.
     */
    private static volatile com.bytedance.awemeopen.servicesapi.monitor.AoMonitor sdkmonitor = null;
    /**
     * Starts as an empty list. Null means the replay has finished, and reports then go straight to
     * sdkmonitor.
     */
    private static volatile LinkedList<ReportItem> mCacheReport = new LinkedList();

    /**
     * Holds the arguments of one report call plus the time it was created; fields unused by its
     * MonitorType stay null or 0.
     */
    static class ReportItem {
        long timestamp;
        MonitorType monitorType;
        String serviceName;
        int status;
        JSONObject duration;
        JSONObject logExtr;
        String logType;
        JSONObject category;
        JSONObject metric;

        public ReportItem(
                MonitorType monitorType,
                String serviceName,
                int status,
                JSONObject duration,
                JSONObject logExtr,
                String logType,
                JSONObject category,
                JSONObject metric) {
            this.monitorType = monitorType;
            this.serviceName = serviceName;
            this.status = status;
            this.duration = duration;
            this.logExtr = logExtr;
            this.logType = logType;
            this.category = category;
            this.metric = metric;
            this.timestamp = System.currentTimeMillis();
        }
    }

    enum MonitorType {
        StatusDuration,
        StatusRate,
        Duration,
        CommonLog,
        Event
    }

    /**
     * Wraps ext under the "extra" key, so {"a":1} becomes {"extra":{"a":1}}; for a null ext,
     * org.json put removes the key and the result is an empty object.
     */
    private static JSONObject setBdpLogExtr(JSONObject ext) {
        JSONObject logExtr = new JSONObject();
        try {
            logExtr.put(EXTRA, ext);
        } catch (Exception e) {
            AoLogger.d(TAG, e.getMessage());
        }
        return logExtr;
    }


    /**
     * Synchronized so that concurrent initAsync runs create at most one monitor; a later caller
     * sees isMonitorReady and returns.
     */
    private static synchronized void init() {

        if (isMonitorReady()) {
            return;
        }

        // Without the host service no monitor is made, so later report calls keep queueing and
        // retrying init.
        AoHostService bdpInfoService = BdpManager.getInst().getService(AoHostService.class);
        if (bdpInfoService == null) {
            AoLogger.logOrToast(TAG, "BdpInfoService is null ");
            return;
        }

        // If getDeviceId throws, both ids stay empty; if only getBdDeviceId throws, bdDeviceId
        // stays empty.
        String deviceID = "";
        String bdDeviceId = "";
        try {
            deviceID = bdpInfoService.getDeviceId();
            bdDeviceId = AoEnv.getBdDeviceId();
        } catch (Throwable throwable) {
            AoLogger.e(TAG, "Get error deviceId.");
        }

        // init stops only when both ids are unusable ("null", empty or "0"). With deviceID "0" and
        // bdDeviceId "", it returns; with deviceID "0" and bdDeviceId "123", it goes on.
        if ((TextUtils.equals(deviceID, "null") || TextUtils.isEmpty(deviceID) || TextUtils.equals(deviceID, "0")) &&
                ((TextUtils.equals(bdDeviceId, "null") || TextUtils.isEmpty(bdDeviceId) || TextUtils.equals(bdDeviceId, "0")))) {
            return;
        }

        String appId = String.valueOf(313526);
        JSONObject customInfo = new JSONObject();
        try {
            customInfo.put("device_id", deviceID);
            customInfo.put("bd_device_id", bdDeviceId);
            customInfo.put("channel", bdpInfoService.getHostChannel());
            customInfo.put("host_aid", bdpInfoService.getHostAid());
            customInfo.put("app_version", bdpInfoService.getHostVersionName());
            customInfo.put("update_version_code", bdpInfoService.getHostVersionCode());
            customInfo.put("sdk_version", "2.3.8");
        } catch (JSONException ex) {
            AoLogger.e(TAG, ex.getMessage());
        }

        AoMonitorService bdpMonitorService = BdpManager.getInst().getService(AoMonitorService.class);
        // The monitor is assigned before the replay is scheduled, since reportItem calls
        // sdkmonitor directly.
        sdkmonitor = bdpMonitorService.createMonitor(bdpInfoService.getHostApplication(),
                appId, customInfo, Arrays.asList(MonitorConfigUrl.INSTANCE.getReportUrls()));
        // Until this replay nulls the queue, isMonitorReady stays false even though sdkmonitor is
        // set.
        reportCacheItemsAsync();
    }

    /**
     * Passes init to AoPool.runOnAsyncIfMain; init re-checks readiness itself, so repeated calls
     * are harmless.
     */
    private static void initAsync() {
        AoPool.runOnAsyncIfMain(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                init();
                return null;
            }
        });
    }

    // Ready only after the monitor exists and the cached items have been reported.
    private static boolean isMonitorReady() {
        return sdkmonitor != null && mCacheReport == null;
    }

    /**
     * statusRate, duration, log and event follow the same three-way pattern as this method.
     */
    public static void statusAndDuration(String serviceName, int status, JSONObject duration,
                                         JSONObject logExtr) {
        if (!isMonitorReady()) {
            initAsync();
            // Re-checked because initAsync may have finished initialisation and the replay before
            // returning; only then is the report sent directly.
            if (!isMonitorReady()) {
                // logExtr is wrapped before queueing, so reportItem passes the stored value on
                // without wrapping it again.
                queueCacheItemAsync(MonitorType.StatusDuration, serviceName, status, duration,
                        setBdpLogExtr(logExtr), null, null, null);
            } else {
                sdkmonitor.monitorStatusAndDuration(serviceName, status, duration, setBdpLogExtr(logExtr));
            }
        } else {
            sdkmonitor.monitorStatusAndDuration(serviceName, status, duration, setBdpLogExtr(logExtr));
        }
        // The debug log prints the unwrapped logExtr, whichever path was taken.
        if (AoDebug.isDebug()) {
            AoLogger.d(TAG, serviceName, status, duration, logExtr);
        }
    }

    public static void statusRate(String serviceName, int status, JSONObject logExtr) {
        if (!isMonitorReady()) {
            initAsync();
            if (!isMonitorReady()) {
                queueCacheItemAsync(MonitorType.StatusRate, serviceName, status, null,
                        setBdpLogExtr(logExtr), null, null, null);
            } else {
                sdkmonitor.monitorStatusRate(serviceName, status, setBdpLogExtr(logExtr));
            }
        } else {
            sdkmonitor.monitorStatusRate(serviceName, status, setBdpLogExtr(logExtr));
        }
        if (AoDebug.isDebug()) {
            AoLogger.d(TAG, serviceName, status, logExtr);
        }
    }

    public static void duration(String serviceName, JSONObject duration, JSONObject logExtr) {
        if (!isMonitorReady()) {
            initAsync();
            if (!isMonitorReady()) {
                // Duration reports have no status, so 0 fills the slot in the queued item.
                queueCacheItemAsync(MonitorType.Duration, serviceName, 0, duration,
                        setBdpLogExtr(logExtr), null, null, null);
            } else {
                sdkmonitor.monitorDuration(serviceName, duration, setBdpLogExtr(logExtr));
            }
        } else {
            sdkmonitor.monitorDuration(serviceName, duration, setBdpLogExtr(logExtr));
        }
        if (AoDebug.isDebug()) {
            AoLogger.d(TAG, serviceName, duration, logExtr);
        }
    }

    public static void log(String logType, JSONObject logExtr) {
        if (!isMonitorReady()) {
            initAsync();
            if (!isMonitorReady()) {
                // Common logs store logType and leave serviceName null; reportItem reads logType
                // for this type.
                queueCacheItemAsync(MonitorType.CommonLog, null, 0, null,
                        setBdpLogExtr(logExtr), logType, null, null);
            } else {
                sdkmonitor.monitorCommonLog(logType, setBdpLogExtr(logExtr));
            }
        } else {
            sdkmonitor.monitorCommonLog(logType, setBdpLogExtr(logExtr));
        }
        if (AoDebug.isDebug()) {
            AoLogger.d(TAG, logType, logExtr);
        }
    }

    public static void event(String eventName, JSONObject category, JSONObject metric, JSONObject logExtr) {
        if (!isMonitorReady()) {
            initAsync();
            if (!isMonitorReady()) {
                // The event name is stored in serviceName, and reportItem reads it back from there
                // for Event items.
                queueCacheItemAsync(MonitorType.Event, eventName, 0, null,
                        setBdpLogExtr(logExtr), null, category, metric);
            } else {
                sdkmonitor.monitorEvent(eventName, category, metric, setBdpLogExtr(logExtr));
            }
        } else {
            sdkmonitor.monitorEvent(eventName, category, metric, setBdpLogExtr(logExtr));
        }
        if (AoDebug.isDebug()) {
            AoLogger.d(TAG, eventName, category, metric, logExtr);
        }
    }

    /**
     * flush and flushReport do not trigger init; before a monitor exists, the request is dropped.
     */
    public static void flush() {
        if (sdkmonitor != null) {
            sdkmonitor.flushBuffer();
        }
    }

    public static void flushReport() {
        if (sdkmonitor != null) {
            sdkmonitor.flushReport();
        }
    }

    /**
     * Holding the class lock, an item either joins the list before reportCacheItems runs or, after
     * the list is nulled, is reported directly, so it can only be lost if it never runs.
     */
    private static synchronized void queueCacheItem(MonitorType monitorType, String serviceName, int status,
                                                    JSONObject duration, JSONObject logExtr, String logType,
                                                    JSONObject category, JSONObject metric) {
        // Once the replay has nulled the list, an item arriving late goes straight to the monitor.
        if (mCacheReport != null) {
            mCacheReport.add(new ReportItem(monitorType, serviceName, status, duration, logExtr, logType,
                    category, metric));
        } else {
            reportItem(new ReportItem(monitorType, serviceName, status, duration, logExtr, logType,
                    category, metric));
        }
    }

    private static void queueCacheItemAsync(MonitorType monitorType, String serviceName, int status,
                                            JSONObject duration, JSONObject logExtr, String logType,
                                            JSONObject category, JSONObject metric) {
        // Queueing is handed to AoPool so a main-thread caller does not wait on the class lock.
        AoPool.runOnAsyncIfMain(new Function0() {
            @Override
            public Object invoke() {
                queueCacheItem(monitorType, serviceName, status, duration, logExtr, logType,
                        category, metric);
                return null;
            }
        });
    }

    /**
     * Runs only after init has set sdkmonitor. It reports items oldest first, then nulls the list,
     * which marks the monitor as ready.
     */
    private static synchronized void reportCacheItems() {
        for (ReportItem item : mCacheReport) {
            reportItem(item);
        }
        mCacheReport.clear();
        mCacheReport = null;
    }

    /**
     * Requires sdkmonitor to be non-null; both callers run only after init has assigned it.
     */
    private static void reportItem(ReportItem item) {
            switch (item.monitorType) {
                case StatusDuration:
                    sdkmonitor.monitorStatusAndDuration(item.serviceName, item.status, item.duration, item.logExtr);
                    break;
                case StatusRate:
                    sdkmonitor.monitorStatusRate(item.serviceName, item.status, item.logExtr);
                    break;
                case Duration:
                    sdkmonitor.monitorDuration(item.serviceName, item.duration, item.logExtr);
                    break;
                case CommonLog:
                    sdkmonitor.monitorCommonLog(item.logType, item.logExtr);
                    break;
                case Event:
                    sdkmonitor.monitorEvent(item.serviceName, item.category, item.metric, item.logExtr);
                    break;
                // Reached only if a MonitorType constant is added without a case here.
                default:
                    AoLogger.e(TAG, "unknown report type");
                    break;
            }
    }

    /**
     * Keeps the replay, which holds the class lock for the whole queue, off the main thread.
     */
    private static void reportCacheItemsAsync() {
        AoPool.runOnAsyncIfMain(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                reportCacheItems();
                return Unit.INSTANCE;
            }
        });
    }
}
