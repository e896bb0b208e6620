// Stand-in for the closed godzilla SDK: the lifecycle states of a plugin.
package com.bytedance.platform.godzilla.plugin;

public enum PluginState {
    INITIALIZED, STARTED, STOPPED, DESTROYED
}
