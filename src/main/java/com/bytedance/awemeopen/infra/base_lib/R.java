package com.bytedance.awemeopen.infra.base_lib;

public final class R {
    private R() {

    }
}
