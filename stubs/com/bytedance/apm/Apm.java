// Stand-in for the closed APM (Slardar) SDK: init keeps the context and options; start starts the widgets and tells the start listener. Nothing is
// collected from native hooks or uploaded.
package com.bytedance.apm;

import android.content.Context;

import com.bytedance.apm.config.ApmInitConfig;
import com.bytedance.apm.config.ApmStartConfig;
import com.bytedance.apm.core.IWidget;

public final class Apm {
    private static final Apm INSTANCE = new Apm();
    private volatile ApmInitConfig initConfig;
    private volatile ApmStartConfig startConfig;

    private Apm() {
    }

    public static Apm getInstance() { return INSTANCE; }

    public synchronized void init(Context context, ApmInitConfig config) {
        ApmContext.setContext(context);
        initConfig = config;
    }

    /** Starting again (a new device id) replaces the options; widgets of the first start keep running. */
    public synchronized void start(ApmStartConfig config) {
        boolean first = startConfig == null;
        startConfig = config;
        if (config.startListener != null) config.startListener.onReady();
        if (first) {
            for (IWidget w : config.widgets) {
                w.init(ApmContext.getContext());
                w.start();
            }
        }
        if (config.startListener != null) config.startListener.onStartComplete();
    }

    public ApmInitConfig getInitConfig() { return initConfig; }

    public ApmStartConfig getStartConfig() { return startConfig; }

    public boolean isStarted() { return startConfig != null; }
}
