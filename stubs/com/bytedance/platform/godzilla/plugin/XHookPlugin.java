// Stand-in for the closed godzilla SDK: a plugin built on native xhook; the hooks are refreshed (enabled) before the plugin starts.
package com.bytedance.platform.godzilla.plugin;

import android.app.Application;

public abstract class XHookPlugin extends BasePlugin {
    public abstract void invokeXHookRefresh();

    @Override
    public void init(Application app) {
        super.init(app);
        invokeXHookRefresh();
    }
}
