/*
 * A process-wide singleton that holds what the host injects (application, app config, monitor,
 * event and log reporters, radar transmitter) through chained setters, and hands these out through
 * static accessors. Each accessor reads its volatile field once and, except for the application
 * and the transmitter, substitutes a fallback when the field is null: EmptyAppConfig for the
 * config and the shared LogcatReporter for all three reporters. The main-thread handler and the
 * two executors are static, created lazily on first request with double-checked locking on
 * SimContext.class. Accessors called before the setters therefore still work, but they answer with
 * fallbacks.
 */
package com.ss.android.ugc.playerkit.simapicommon;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.ss.android.ugc.playerkit.radar.IRadarTransmitter;
import com.ss.android.ugc.playerkit.simapicommon.reporter.IALog;
import com.ss.android.ugc.playerkit.simapicommon.reporter.IEvent;
import com.ss.android.ugc.playerkit.simapicommon.reporter.IMonitor;

import org.json.JSONObject;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The player SDK's process-wide context: the application, the host's app config and reporters
 * (set once by SimKitService.init), the main-thread handler and the SDK's two executors. Until the
 * host sets them, the reporters write to logcat and the app config answers with empty values.
 */
public final class SimContext {
    /**
     * Used by LogcatReporter for the lines that carry no caller-given tag.
     */
    private static final String TAG = "SimContext";
    private static final SimContext INSTANCE = new SimContext();

    /**
     * Volatile so that a setter called on one thread becomes visible to accessors on others; no
     * lock is needed because each field is replaced as a whole.
     */
    private volatile Application application;
    private volatile IAppConfig appConfig;
    private volatile IMonitor monitor;
    private volatile IEvent event;
    private volatile IALog aLog;
    private volatile IRadarTransmitter radarTransmitter;

    private static volatile Handler sMainHandler;
    private static volatile ExecutorService sExecutor;
    private static volatile ExecutorService sSpecifiedExecutor;

    private SimContext() {
    }

    public static SimContext inst() {
        return INSTANCE;
    }

    /**
     * Each setter returns this for chaining. Passing null restores the fallback, since the
     * accessors treat null as not set.
     */
    public SimContext injectContext(Application application) {
        this.application = application;
        return this;
    }

    public SimContext setAppConfig(IAppConfig appConfig) {
        this.appConfig = appConfig;
        return this;
    }

    public SimContext setMonitor(IMonitor monitor) {
        this.monitor = monitor;
        return this;
    }

    public SimContext setEvent(IEvent event) {
        this.event = event;
        return this;
    }

    public SimContext setALog(IALog aLog) {
        this.aLog = aLog;
        return this;
    }

    public SimContext setRadarTransmitter(IRadarTransmitter radarTransmitter) {
        this.radarTransmitter = radarTransmitter;
        return this;
    }

    /**
     * Null until injectContext has been called.
     */
    public static Application getContext() {
        return INSTANCE.application;
    }

    public static IAppConfig appConfig() {
        // Read into a local once, so the null check and the return see the same value even if
        // another thread calls setAppConfig in between.
        IAppConfig config = INSTANCE.appConfig;
        return config != null ? config : EmptyAppConfig.INSTANCE;
    }

    public static IMonitor monitor() {
        IMonitor m = INSTANCE.monitor;
        return m != null ? m : LogcatReporter.INSTANCE;
    }

    public static IEvent event() {
        IEvent e = INSTANCE.event;
        return e != null ? e : LogcatReporter.INSTANCE;
    }

    public static IALog aLog() {
        IALog l = INSTANCE.aLog;
        return l != null ? l : LogcatReporter.INSTANCE;
    }

    /** May be null when the host gave none. */
    public static IRadarTransmitter radarTransmitter() {
        return INSTANCE.radarTransmitter;
    }

    public static Handler getMainHandler() {
        // The first, unlocked check skips the lock once the handler exists. The second check
        // inside the lock stops two threads from each creating one. The field is volatile so other
        // threads see the fully constructed object.
        if (sMainHandler == null) {
            synchronized (SimContext.class) {
                if (sMainHandler == null) {
                    // Bound to the main looper, so anything posted through it runs on the UI
                    // thread.
                    sMainHandler = new Handler(Looper.getMainLooper());
                }
            }
        }
        return sMainHandler;
    }

    /** The SDK's shared background pool. */
    public static ExecutorService getExecutor() {
        if (sExecutor == null) {
            synchronized (SimContext.class) {
                if (sExecutor == null) {
                    // A cached pool creates a thread whenever none is idle and reuses idle ones,
                    // so tasks submitted here may run concurrently and in any order.
                    sExecutor = Executors.newCachedThreadPool(new NamedThreadFactory("SimKit-io"));
                }
            }
        }
        return sExecutor;
    }

    /** A single background thread for work that must run in order (reporting, leftovers). */
    public static ExecutorService getSpecifiedExecutor() {
        if (sSpecifiedExecutor == null) {
            synchronized (SimContext.class) {
                if (sSpecifiedExecutor == null) {
                    // One worker thread runs tasks one at a time in submission order, which is
                    // what the ordered work relies on.
                    sSpecifiedExecutor = Executors.newSingleThreadExecutor(new NamedThreadFactory("SimKit-serial"));
                }
            }
        }
        return sSpecifiedExecutor;
    }

    private static final class NamedThreadFactory implements ThreadFactory {
        private final String prefix;
        /**
         * Atomic because a pool may ask for new threads from several threads at once. Since
         * incrementAndGet is used, the first thread is "SimKit-io-1", the next "SimKit-io-2".
         */
        private final AtomicInteger count = new AtomicInteger();

        NamedThreadFactory(String prefix) {
            this.prefix = prefix;
        }

        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, prefix + "-" + count.incrementAndGet());
            // Daemon threads do not keep the JVM alive on their own.
            t.setDaemon(true);
            return t;
        }
    }

    /**
     * Answers 0, false or an empty string everywhere. The device score of 0 falls into the
     * "unknown" case the interface describes.
     */
    private static final class EmptyAppConfig implements IAppConfig {
        static final EmptyAppConfig INSTANCE = new EmptyAppConfig();

        @Override
        public int getAppID() {
            return 0;
        }

        @Override
        public String getAppVersion() {
            return "";
        }

        @Override
        public String getAppName() {
            return "";
        }

        @Override
        public String getChannel() {
            return "";
        }

        @Override
        public boolean isDebug() {
            return false;
        }

        @Override
        public String getNetworkTypeDetail(Context context) {
            return "";
        }

        @Override
        public float getDeviceScore() {
            return 0f;
        }

        @Override
        public String defaultHost() {
            return "";
        }
    }

    /**
     * One stateless instance serves as the fallback for monitor(), event() and aLog() alike.
     */
    private static final class LogcatReporter implements IALog, IEvent, IMonitor {
        static final LogcatReporter INSTANCE = new LogcatReporter();

        @Override
        public boolean isEnabled() {
            // Answers false even though the methods below still write to logcat.
            return false;
        }

        @Override
        public void d(String msg) {
            // String.valueOf turns a null message or JSON object into the text "null" before it is
            // passed to Log.
            Log.d(TAG, String.valueOf(msg));
        }

        @Override
        public void d(String tag, JSONObject log) {
            // Unlike d(msg), these JSON overloads log under the caller's tag rather than TAG.
            Log.d(tag, String.valueOf(log));
        }

        @Override
        public void e(String tag, String msg) {
            Log.e(tag, String.valueOf(msg));
        }

        @Override
        public void e(String tag, JSONObject log) {
            Log.e(tag, String.valueOf(log));
        }

        @Override
        public void i(String tag, JSONObject log) {
            Log.i(tag, String.valueOf(log));
        }

        @Override
        public void v(String tag, JSONObject log) {
            Log.v(tag, String.valueOf(log));
        }

        @Override
        public void w(String tag, JSONObject log) {
            Log.w(tag, String.valueOf(log));
        }

        @Override
        public void onEvent(String event, JSONObject params) {
            // Event name and params are concatenated into one debug line; null params print as
            // "null".
            Log.d(TAG, "event " + event + " " + params);
        }

        @Override
        public void onEvent(String category, String tag, String label) {
            Log.d(TAG, "event " + category + " " + tag + " " + label);
        }

        @Override
        public void onEvent(String category, String tag, long value) {
            Log.d(TAG, "event " + category + " " + tag + " " + value);
        }

        @Override
        public void recordMiscLog(Context context, String type, JSONObject log) {
            Log.d(TAG, "misc " + type + " " + log);
        }

        @Override
        public void ensureNotReachHere(Throwable throwable) {
            // Logged at error level with the throwable, so its stack trace appears in logcat.
            Log.e(TAG, "ensureNotReachHere", throwable);
        }

        @Override
        public void ensureNotReachHere(Throwable throwable, String msg) {
            Log.e(TAG, "ensureNotReachHere " + msg, throwable);
        }

        @Override
        public void monitorCommonLog(String type, JSONObject log) {
            Log.d(TAG, "monitor " + type + " " + log);
        }

        @Override
        public void monitorCommonLog(String type, String subType, JSONObject log) {
            Log.d(TAG, "monitor " + type + "/" + subType + " " + log);
        }

        @Override
        public void monitorEvent(String event, JSONObject category, JSONObject metric, JSONObject extra) {
            // Only the event name is logged; the category, metric and extra objects are dropped.
            Log.d(TAG, "monitorEvent " + event);
        }

        @Override
        public void monitorStatusRate(String event, int status, JSONObject extra) {
            // The event and status are logged; extra is dropped.
            Log.d(TAG, "statusRate " + event + " " + status);
        }
    }
}
