/*
 * An XHookPlugin that keeps the Application from init and, on start, hands it to
 * DvmDeadLockOptimizer.optimize; its XHook refresh calls SysOptimizer.hookOptimizerEnable, and
 * stop and destroy do nothing.
 */
package com.bytedance.platform.godzilla.sysopt;

import android.app.Application;

import com.bytedance.platform.godzilla.plugin.XHookPlugin;
import com.bytedance.sysoptimizer.DvmDeadLockOptimizer;
import com.bytedance.sysoptimizer.SysOptimizer;

public class DvmDeadLockOptimizerPlugin extends XHookPlugin {
    private Application mApp;
    @Override
    public void invokeXHookRefresh() {
        SysOptimizer.hookOptimizerEnable();
    }

    @Override
    public String getName() {
        return "DvmDeadLockOptimizerPlugin";
    }

    @Override
    public void init(Application app) {
        super.init(app);
        mApp = app;
    }

    @Override
    public void start() {
        // Unlike the null-checked plugins, this passes mApp even if init never ran.
        DvmDeadLockOptimizer.optimize(mApp);
    }

    @Override
    public void stop() {

    }

    @Override
    public void destroy() {

    }
}
