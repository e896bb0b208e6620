package com.bytedance.awemeopen.infra.plugs.ttnet;

public final class R {

    private R() {
    }

}
