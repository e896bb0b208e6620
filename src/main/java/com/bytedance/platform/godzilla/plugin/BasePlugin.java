/*
 * Holds the lifecycle shared by plugins: init, start, stop and destroy each record a PluginState,
 * which getState reads back.
 */
package com.bytedance.platform.godzilla.plugin;

import android.app.Application;

public abstract class BasePlugin {
    /**
     * Null until init runs; an override that skips super leaves it unchanged.
     */
    private PluginState mState;

    public void init(Application app) {
        mState = PluginState.INITIALIZED;
    }


    public void start() {
        mState = PluginState.STARTED;
    }

    public void stop() {
        mState = PluginState.STOPPED;
    }

    public void destroy() {
        mState = PluginState.DESTROYED;
    }

    public StartType startType() {
        return StartType.IMMEDIATE;
    }

    public abstract String getName();


    public final PluginState getState() {
        return mState;
    }

}
