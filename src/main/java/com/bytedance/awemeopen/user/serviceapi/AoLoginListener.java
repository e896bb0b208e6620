package com.bytedance.awemeopen.user.serviceapi;

/**
 * Told when the host account logs in or out.
 */
public interface AoLoginListener {
    void onLogin();

    void onLogout();
}
