package com.bytedance.awemeopen.ad;

public final class R {

    private R() {
    }
}
