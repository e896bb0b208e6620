package com.bytedance.bdp.bdpbase.core;

import com.bytedance.bdp.bdpbase.service.IBdpService;

/**
 * Loads classes from installed plugins. The registry asks it for the runtime providers that
 * plugins declare, and only once a plugin is ready.
 */
public interface BdpPluginService extends IBdpService {
    boolean isPluginReady(String pluginName);

    Class loadPluginClass(String pluginName, String className) throws ClassNotFoundException;
}
