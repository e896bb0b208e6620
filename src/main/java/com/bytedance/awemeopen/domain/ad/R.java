package com.bytedance.awemeopen.domain.ad;

public final class R {
    private R() {
    }
}
