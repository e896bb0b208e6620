package com.bytedance.awemeopen.domain.base.template;

/**
 * Called instead of the request when no network is available.
 */
public interface NoNetworkCallback {
    void onNetworkFail();
}
