/*
 * Keeps the Application from init and, on start, passes it to
 * DvmOptimizer.optDvmLinearAllocBuffer; stop and destroy do nothing.
 */
package com.bytedance.platform.godzilla.sysopt;

import android.app.Application;

import com.bytedance.platform.godzilla.plugin.BasePlugin;
import com.bytedance.sysoptimizer.DvmOptimizer;

public class DvmOptimizerPlugin extends BasePlugin {
    private Application mApp;
    @Override
    public String getName() {
        return "DvmOptimizerPlugin";
    }

    @Override
    public void init(Application app) {
        super.init(app);
        mApp = app;
    }

    @Override
    public void start() {
        // Guards against start running before init, when mApp is still null; start skips super, so
        // getState keeps INITIALIZED.
        if (mApp != null) {
            DvmOptimizer.optDvmLinearAllocBuffer(mApp);
        }
    }

    @Override
    public void stop() {

    }

    @Override
    public void destroy() {

    }
}
