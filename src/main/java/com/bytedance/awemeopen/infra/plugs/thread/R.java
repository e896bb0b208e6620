package com.bytedance.awemeopen.infra.plugs.thread;

public final class R {
    private R() {
    }

}
