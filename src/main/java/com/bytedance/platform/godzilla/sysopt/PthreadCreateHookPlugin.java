/*
 * Start hands the size given at construction to PthreadCreateHook.start; stop calls
 * PthreadCreateHook.end.
 */
package com.bytedance.platform.godzilla.sysopt;

import android.app.Application;

import com.bytedance.platform.godzilla.plugin.BasePlugin;

public class PthreadCreateHookPlugin extends BasePlugin {
    /**
     * The 1024*1024 (1,048,576) default is always overwritten by the only constructor.
     */
    private int mNewSize = 1024*1024;
    public PthreadCreateHookPlugin(int newSize) {
        mNewSize = newSize;
    }

    @Override
    public void start() {
        PthreadCreateHook.start(mNewSize);
    }

    @Override
    public void stop() {
        PthreadCreateHook.end();
    }

    @Override
    public String getName() {
        return "PthreadCreateHookPlugin";
    }

    /**
     * This does not call super.init, and start and stop skip super too, so getState stays null.
     */
    @Override
    public void init(Application app) {
    }

    @Override
    public void destroy() {
    }
}
