package com.bytedance.awemeopen.ecom.serviceapi;

public final class R {
    private R() {
    }
}
