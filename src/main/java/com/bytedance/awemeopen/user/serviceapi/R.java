package com.bytedance.awemeopen.user.serviceapi;

public final class R {
    private R() {}
}
