package com.bytedance.services.slardar.config.api;

public final class R {
    private R() {
    }

    public static final class string {
        public static final int app_name = 2131951962;

        private string() {
        }
    }


}
