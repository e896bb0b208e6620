package com.bytedance.bdp.bdpbase.manager;

import java.util.Map;

/**
 * The host's provider. Besides its own entries it names, per plugin, the runtime provider class
 * to merge once that plugin is ready (null means none).
 */
public interface IBdpHostRuntimeProvider extends IBdpRuntimeProvider {
    Map<String, String> getPluginRuntimeProvider();
}
