// Stand-in for the closed APM (Slardar) SDK: the app-state monitoring widget handed to ApmStartConfig.widget(...).
package com.bytedance.apm.widget;

import android.content.Context;
import android.util.Log;

import com.bytedance.apm.core.IWidget;

public class AppWidget implements IWidget {
    private boolean started;

    @Override
    public void init(Context context) {
    }

    @Override
    public void start() {
        started = true;
        Log.i("AppWidget", "start");
    }

    @Override
    public void stop() {
        started = false;
    }
}
