// Stand-in for the closed godzilla SDK: a plugin made of plugins; each lifecycle call goes to every member in list order.
package com.bytedance.platform.godzilla.plugin;

import android.app.Application;

import java.util.List;

public abstract class PluginGroup extends BasePlugin {
    private List<BasePlugin> plugins;

    protected abstract List<BasePlugin> getPluginList();

    private synchronized List<BasePlugin> plugins() {
        if (plugins == null) plugins = getPluginList();
        return plugins;
    }

    @Override
    public void init(Application app) {
        super.init(app);
        for (BasePlugin p : plugins()) p.init(app);
    }

    @Override
    public void start() {
        super.start();
        for (BasePlugin p : plugins()) p.start();
    }

    @Override
    public void stop() {
        super.stop();
        for (BasePlugin p : plugins()) p.stop();
    }

    @Override
    public void destroy() {
        super.destroy();
        for (BasePlugin p : plugins()) p.destroy();
    }
}
