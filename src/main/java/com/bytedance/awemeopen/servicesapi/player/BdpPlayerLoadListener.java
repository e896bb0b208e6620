package com.bytedance.awemeopen.servicesapi.player;

/**
 * Told whether the player engine loaded.
 */
public interface BdpPlayerLoadListener {
    void onLoadError(Throwable e);

    void onLoadSuccess();
}
