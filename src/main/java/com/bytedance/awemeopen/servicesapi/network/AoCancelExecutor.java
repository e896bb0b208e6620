package com.bytedance.awemeopen.servicesapi.network;

/**
 * Cancels the network call behind an AoRequest.
 */
public interface AoCancelExecutor {
    void doCancel();
}
