package com.bytedance.awemeopen.im.serviceapi;

public final class R {
    private R() {
    }
}
