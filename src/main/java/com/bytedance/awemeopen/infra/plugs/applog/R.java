package com.bytedance.awemeopen.infra.plugs.applog;

public final class R {
    private R() {

    }
}
