/*
 * An XHookPlugin that keeps the Application from init and, on start, hands it to
 * HighLevelTrimMemory.optimize; its XHook refresh calls SysOptimizer.hookOptimizerEnable, and stop
 * and destroy do nothing.
 */
package com.bytedance.platform.godzilla.sysopt;

import android.app.Application;

import com.bytedance.platform.godzilla.plugin.XHookPlugin;
import com.bytedance.sysoptimizer.HighLevelTrimMemory;
import com.bytedance.sysoptimizer.SysOptimizer;

public class HighLevelTrimMemoryPlugin extends XHookPlugin {
    private Application mApp;
    @Override
    public void invokeXHookRefresh() {
        SysOptimizer.hookOptimizerEnable();
    }

    @Override
    public String getName() {
        return "HighLevelTrimMemoryPlugin";
    }

    @Override
    public void init(Application app) {
        super.init(app);
        mApp = app;
    }

    @Override
    public void start() {
        // There is no null check here, so mApp is passed as null if init was skipped.
        HighLevelTrimMemory.optimize(mApp);
    }
    @Override
    public void stop() {

    }

    @Override
    public void destroy() {

    }
}
