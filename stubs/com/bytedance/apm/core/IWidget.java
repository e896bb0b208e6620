// Stand-in for the closed APM (Slardar) SDK: a monitoring component handed to ApmStartConfig.widget(...) and started with APM.
package com.bytedance.apm.core;

import android.content.Context;

public interface IWidget {
    void init(Context context);

    void start();

    void stop();
}
