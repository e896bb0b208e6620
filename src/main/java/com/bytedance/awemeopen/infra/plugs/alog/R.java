package com.bytedance.awemeopen.infra.plugs.alog;

public final class R {
    private R() {

    }
}
