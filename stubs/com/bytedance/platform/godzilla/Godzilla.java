// Stand-in for the closed godzilla SDK: runs the configured plugins: init(app) each, then start those of StartType.IMMEDIATE.
package com.bytedance.platform.godzilla;

import android.app.Application;

import com.bytedance.platform.godzilla.plugin.BasePlugin;
import com.bytedance.platform.godzilla.plugin.StartType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Godzilla {
    private static volatile Godzilla sInstance;
    private final Application app;
    private final List<BasePlugin> plugins;
    private boolean inited;

    private Godzilla(Builder b) {
        app = b.app;
        plugins = Collections.unmodifiableList(new ArrayList<>(b.plugins));
    }

    /** The first init wins; later calls return the same instance. */
    public static synchronized Godzilla init(Godzilla configured) {
        if (sInstance == null) sInstance = configured;
        return sInstance;
    }

    public static Godzilla get() { return sInstance; }

    public List<BasePlugin> getPlugins() { return plugins; }

    public synchronized void start() {
        if (!inited) {
            for (BasePlugin p : plugins) p.init(app);
            inited = true;
        }
        for (BasePlugin p : plugins) if (p.startType() == StartType.IMMEDIATE) p.start();
    }

    public synchronized void stop() {
        for (BasePlugin p : plugins) p.stop();
    }

    public static final class Builder {
        private final Application app;
        private final List<BasePlugin> plugins = new ArrayList<>();

        public Builder(Application app) { this.app = app; }

        public Builder plugin(BasePlugin plugin) {
            if (plugin != null) plugins.add(plugin);
            return this;
        }

        public Godzilla build() { return new Godzilla(this); }
    }
}
