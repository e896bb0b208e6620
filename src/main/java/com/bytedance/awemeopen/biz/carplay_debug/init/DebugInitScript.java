/*
 * Callback that runs debug setup with a given DebugInitConfig.
 */
package com.bytedance.awemeopen.biz.carplay_debug.init;

public interface DebugInitScript {
    void init(DebugInitConfig config);
}
