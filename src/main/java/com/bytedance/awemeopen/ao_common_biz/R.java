package com.bytedance.awemeopen.ao_common_biz;

public final class R {

    private R() {
    }

    public static final class string {

        public static final int aos_login_failed_tips = 2131951949;

        private string() {
        }
    }
}
