/*
 * An XHookPlugin that is given a SIGSEGV flag at construction. On start it applies that flag to
 * MTK_PVR_Optimizer and then enables it with the Application saved by init. The XHook refresh
 * calls SysOptimizer.hookOptimizerEnable; stop and destroy do nothing.
 */
package com.bytedance.platform.godzilla.sysopt;

import android.app.Application;

import com.bytedance.platform.godzilla.plugin.XHookPlugin;
import com.bytedance.sysoptimizer.MTK_PVR_Optimizer;
import com.bytedance.sysoptimizer.SysOptimizer;

public class MTK_PVR_OptimizerPlugin extends XHookPlugin {
    private Application mApp;
    /**
     * The single constructor always replaces this false initializer with its argument.
     */
    private boolean mAlwaysCatchSIGSEGV = false;
    public MTK_PVR_OptimizerPlugin(boolean alwaysCatchSIGSEGV) {
        mAlwaysCatchSIGSEGV = alwaysCatchSIGSEGV;
    }

    @Override
    public void invokeXHookRefresh() {
        SysOptimizer.hookOptimizerEnable();
    }

    @Override
    public String getName() {
        return "MTK_PVR_OptimizerPlugin";
    }

    @Override
    public void init(Application app) {
        super.init(app);
        mApp = app;
    }

    @Override
    public void start() {
        MTK_PVR_Optimizer.setAlwaysCatchSIGSEGV(mAlwaysCatchSIGSEGV);
        MTK_PVR_Optimizer.enable(mApp);
    }

    @Override
    public void stop() {

    }

    @Override
    public void destroy() {

    }
}
