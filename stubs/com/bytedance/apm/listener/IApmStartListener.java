// Stand-in for the closed APM (Slardar) SDK: told when APM is ready and when its start finished.
package com.bytedance.apm.listener;

public interface IApmStartListener {
    void onReady();

    void onStartComplete();
}
