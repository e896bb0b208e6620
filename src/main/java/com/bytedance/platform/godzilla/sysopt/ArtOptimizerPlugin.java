/*
 * Keeps the Application given at init and, on start, passes it to ArtOptimizer.optSuspendTimeout;
 * stop and destroy do nothing.
 */
package com.bytedance.platform.godzilla.sysopt;

import android.app.Application;

import com.bytedance.platform.godzilla.plugin.BasePlugin;
import com.bytedance.sysoptimizer.ArtOptimizer;

public class ArtOptimizerPlugin extends BasePlugin {
    private Application mApp;
    @Override
    public String getName() {
        return "ArtOptimizerPlugin";
    }

    @Override
    public void init(Application app) {
        super.init(app);
        mApp = app;
    }

    @Override
    public void start() {
        // Null when init has not run; because start skips super.start, the recorded state stays
        // INITIALIZED.
        if (mApp != null) {
            ArtOptimizer.optSuspendTimeout(mApp);
        }
    }

    @Override
    public void stop() {

    }

    @Override
    public void destroy() {

    }
}
