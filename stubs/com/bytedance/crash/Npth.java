// Stand-in for the closed npth crash SDK: keeps the crash callbacks, tags and attached data, and (with
// javaCrash on) catches uncaught Java exceptions: it flushes ALog, tells the callbacks, writes a crash file under
// the app's files/npth and hands the exception on to the previous handler. Nothing is uploaded.
package com.bytedance.crash;

import android.content.Context;
import android.util.Log;

import com.bytedance.crash.alog.IALogCrashObserver;
import com.bytedance.crash.alog.IAlogUploadStrategy;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Npth {
    private static final String TAG = "Npth";
    private static final List<Object[]> CALLBACKS = new CopyOnWriteArrayList<>();
    private static final List<Object[]> ATTACHED = new CopyOnWriteArrayList<>();
    private static final Map<String, String> TAGS = Collections.synchronizedMap(new HashMap<String, String>());
    private static final Map<Integer, String> SDKS = Collections.synchronizedMap(new HashMap<Integer, String>());
    private static volatile Context sContext;
    private static volatile ICommonParams sParams;
    private static volatile String sProcessName;
    private static volatile IALogCrashObserver sAlogObserver;
    private static volatile boolean sInited;

    private Npth() {
    }

    public static void setCurProcessName(String name) { sProcessName = name; }

    public static synchronized void init(Context context, ICommonParams params, boolean javaCrash, boolean nativeCrash, boolean anr) {
        if (sInited) return;
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        sParams = params;
        sInited = true;
        if (javaCrash) {
            final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
                try {
                    onJavaCrash(thread, e);
                } catch (Throwable ignored) {
                }
                if (previous != null) previous.uncaughtException(thread, e);
            });
        }
    }

    public static boolean isInit() { return sInited; }

    private static void onJavaCrash(Thread thread, Throwable e) {
        IALogCrashObserver observer = sAlogObserver;
        if (observer != null) observer.flushAlogDataToFile();
        String info = Log.getStackTraceString(e);
        File file = null;
        if (sContext != null) {
            File dir = new File(sContext.getFilesDir(), "npth");
            if (dir.isDirectory() || dir.mkdirs()) {
                file = new File(dir, "java_" + System.currentTimeMillis() + ".txt");
                try (PrintWriter w = new PrintWriter(new FileWriter(file))) {
                    w.println("process: " + sProcessName);
                    w.println("thread: " + thread.getName());
                    w.println("tags: " + TAGS);
                    ICommonParams p = sParams;
                    if (p != null) w.println("device_id: " + p.getDeviceId() + ", session: " + p.getSessionId());
                    for (Object[] a : ATTACHED) {
                        if (matches((CrashType) a[1], CrashType.JAVA)) w.println("data: " + ((AttachUserData) a[0]).getUserData(CrashType.JAVA));
                    }
                    w.print(info);
                } catch (Exception ignored) {
                    file = null;
                }
            }
        }
        for (Object[] c : CALLBACKS) {
            if (matches((CrashType) c[1], CrashType.JAVA)) {
                ((ICrashCallback) c[0]).onCrash(CrashType.JAVA, file != null ? file.getAbsolutePath() : info, thread);
            }
        }
    }

    private static boolean matches(CrashType registered, CrashType actual) {
        return registered == CrashType.ALL || registered == actual;
    }

    public static void registerCrashCallback(ICrashCallback callback, CrashType type) {
        if (callback != null) CALLBACKS.add(new Object[]{callback, type == null ? CrashType.ALL : type});
    }

    public static void unregisterCrashCallback(ICrashCallback callback, CrashType type) {
        for (Object[] c : CALLBACKS) if (c[0] == callback && (type == null || c[1] == type)) CALLBACKS.remove(c);
    }

    public static void addAttachUserData(AttachUserData data, CrashType type) {
        if (data != null) ATTACHED.add(new Object[]{data, type == null ? CrashType.ALL : type});
    }

    public static void addTags(Map<? extends String, ? extends String> tags) {
        if (tags != null) TAGS.putAll(tags);
    }

    public static Map<String, String> getTags() {
        synchronized (TAGS) {
            return new HashMap<>(TAGS);
        }
    }

    public static void enableALogCollector(String alogDir, IALogCrashObserver observer, IAlogUploadStrategy strategy) {
        sAlogObserver = observer;
    }

    public static void registerSdk(int aid, String sdkVersion) { SDKS.put(aid, sdkVersion); }
}
