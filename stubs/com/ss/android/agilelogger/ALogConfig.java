// Stand-in for the closed ALog (agile logger) SDK: where and how much ALog writes.
package com.ss.android.agilelogger;

import android.content.Context;

import java.io.File;

public class ALogConfig {
    private final Context context;
    private final String logDirPath;
    private final int maxDirSize;
    private final int perSize;
    private final boolean offloadMainThreadWrite;

    private ALogConfig(Builder b) {
        context = b.context;
        logDirPath = b.logDirPath != null ? b.logDirPath : new File(b.context.getFilesDir(), "alog").getAbsolutePath();
        maxDirSize = b.maxDirSize;
        perSize = b.perSize;
        offloadMainThreadWrite = b.offloadMainThreadWrite;
    }

    public Context getContext() { return context; }

    public String getLogDirPath() { return logDirPath; }

    public int getMaxDirSize() { return maxDirSize; }

    public int getPerSize() { return perSize; }

    public boolean isOffloadMainThreadWrite() { return offloadMainThreadWrite; }

    public static class Builder {
        private final Context context;
        private String logDirPath;
        private int maxDirSize = 20 * 1024 * 1024;
        private int perSize = 2 * 1024 * 1024;
        private boolean offloadMainThreadWrite;

        public Builder(Context context) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public Builder setLogDirPath(String path) { logDirPath = path; return this; }

        public Builder setMaxDirSize(int bytes) { maxDirSize = bytes; return this; }

        public Builder setPerSize(int bytes) { perSize = bytes; return this; }

        public Builder setOffloadMainThreadWrite(boolean offload) { offloadMainThreadWrite = offload; return this; }

        public ALogConfig build() { return new ALogConfig(this); }
    }
}
