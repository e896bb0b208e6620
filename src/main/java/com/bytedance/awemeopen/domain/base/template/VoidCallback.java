package com.bytedance.awemeopen.domain.base.template;

/**
 * Result of a request that returns nothing but success or failure.
 */
public interface VoidCallback {
    void onSuccess();

    void onFail(Exception e);
}
