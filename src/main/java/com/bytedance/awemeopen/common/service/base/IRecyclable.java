package com.bytedance.awemeopen.common.service.base;

/**
 * A service that drops its held state when the service manager is cleared.
 */
public interface IRecyclable {
    void onRecycle();
}
