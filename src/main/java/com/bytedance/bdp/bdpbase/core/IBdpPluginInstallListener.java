package com.bytedance.bdp.bdpbase.core;

/**
 * Listener a BdpPluginConfig carries for the plugin install it configures.
 */
public interface IBdpPluginInstallListener {
}
