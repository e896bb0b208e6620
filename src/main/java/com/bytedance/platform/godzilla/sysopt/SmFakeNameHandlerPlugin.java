/*
 * Keeps the Application from init and, on start, passes it to SmFakeNameHandler.start; stop and
 * destroy do nothing.
 */
package com.bytedance.platform.godzilla.sysopt;

import android.app.Application;

import com.bytedance.platform.godzilla.plugin.BasePlugin;
import com.bytedance.sysoptimizer.fake.name.SmFakeNameHandler;

public class SmFakeNameHandlerPlugin extends BasePlugin {
    private Application mApp;
    @Override
    public String getName() {
        return "SmFakeNameHandlerPlugin";
    }

    @Override
    public void init(Application app) {
        super.init(app);
        mApp = app;
    }

    @Override
    public void start() {
        // Skipped if init never ran and mApp is null; start omits super, so the state stays
        // INITIALIZED.
        if (mApp != null) {
            SmFakeNameHandler.start(mApp);
        }
    }

    @Override
    public void stop() {

    }

    @Override
    public void destroy() {

    }
}
