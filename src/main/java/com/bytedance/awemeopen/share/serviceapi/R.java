package com.bytedance.awemeopen.share.serviceapi;

public final class R {
    private R() {}
}
