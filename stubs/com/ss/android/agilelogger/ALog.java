// Stand-in for the closed ALog (agile logger) SDK: logs to logcat and, after init, appends lines to one file per
// hour under the config's directory (oldest files dropped past maxDirSize); flushes on demand and lists files.
package com.ss.android.agilelogger;

import android.util.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ALog {
    public static volatile ALogConfig sConfig;
    private static volatile boolean sInitSuccess;
    private static volatile boolean sDebug;
    private static volatile int sLevel = Log.VERBOSE;
    private static volatile String sLastFetchError;
    private static BufferedWriter sWriter;
    private static String sWriterName;

    public static synchronized void init(ALogConfig config) {
        if (sInitSuccess || config == null) return;
        File dir = new File(config.getLogDirPath());
        if (!dir.isDirectory() && !dir.mkdirs()) return;
        sConfig = config;
        sInitSuccess = true;
    }

    public static boolean isInitSuccess() { return sInitSuccess; }

    public static void setDebug(boolean debug) { sDebug = debug; }

    /** Lines below this android.util.Log level are dropped (2 verbose ... 6 error). */
    public static void changeLevel(int level) { sLevel = level; }

    public static void v(String tag, String msg) { write(Log.VERBOSE, tag, msg, null); }

    public static void d(String tag, String msg) { write(Log.DEBUG, tag, msg, null); }

    public static void i(String tag, String msg) { write(Log.INFO, tag, msg, null); }

    public static void w(String tag, String msg) { write(Log.WARN, tag, msg, null); }

    public static void e(String tag, String msg) { write(Log.ERROR, tag, msg, null); }

    public static void e(String tag, String msg, Throwable t) { write(Log.ERROR, tag, msg, t); }

    private static void write(int level, String tag, String msg, Throwable t) {
        if (level < sLevel) return;
        String text = t == null ? String.valueOf(msg) : msg + '\n' + Log.getStackTraceString(t);
        Log.println(level, String.valueOf(tag), text);
        if (!sInitSuccess) return;
        synchronized (ALog.class) {
            try {
                BufferedWriter w = writer();
                w.write(String.format(Locale.US, "%1$tF %1$tT.%1$tL %2$c/%3$s: %4$s%n", new Date(), "VDIWEA".charAt(Math.max(0, level - 2)), tag, text));
            } catch (IOException ignored) {
            }
        }
    }

    private static BufferedWriter writer() throws IOException {
        String name = new SimpleDateFormat("yyyyMMdd_HH", Locale.US).format(new Date()) + ".alog";
        if (sWriter == null || !name.equals(sWriterName)) {
            if (sWriter != null) sWriter.close();
            trim();
            sWriter = new BufferedWriter(new FileWriter(new File(sConfig.getLogDirPath(), name), true));
            sWriterName = name;
        }
        return sWriter;
    }

    private static void trim() {
        File[] files = new File(sConfig.getLogDirPath()).listFiles();
        if (files == null) return;
        Arrays.sort(files, Comparator.comparingLong(File::lastModified));
        long total = 0;
        for (File f : files) total += f.length();
        for (int i = 0; i < files.length && total > sConfig.getMaxDirSize(); i++) {
            total -= files[i].length();
            files[i].delete();
        }
    }

    public static void asyncFlush() { syncFlush(); }

    public static synchronized void syncFlush() {
        try {
            if (sWriter != null) sWriter.flush();
        } catch (IOException ignored) {
        }
    }

    /** Paths of the log files written between start and end (ms); null before init. */
    public static List<String> getALogFiles(long start, long end) {
        if (!sInitSuccess) {
            sLastFetchError = "alog not initialized";
            return null;
        }
        syncFlush();
        List<String> out = new ArrayList<>();
        File[] files = new File(sConfig.getLogDirPath()).listFiles();
        if (files != null) {
            for (File f : files) {
                long hourStart = f.lastModified() - 3_600_000L;
                if (f.lastModified() >= start && hourStart <= end) out.add(f.getAbsolutePath());
            }
        }
        sLastFetchError = out.isEmpty() ? "no alog file between " + start + " and " + end : null;
        return out;
    }

    public static String getLastFetchErrorInfo() { return sLastFetchError; }
}
