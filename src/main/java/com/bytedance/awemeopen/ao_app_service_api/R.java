package com.bytedance.awemeopen.ao_app_service_api;

public final class R {

    private R() {
    }
}
