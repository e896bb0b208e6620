package com.bytedance.awemeopen.infra.plugs.simplayer;

public final class R {
    private R() {
    }

    public static final class string {
        public static final int aos_network_unavailable;
        public static final int aos_play_error_401;
        public static final int aos_play_error_403;
        public static final int aos_play_error_404;
        public static final int aos_play_error_code;

        static {
            aos_network_unavailable = 2131951950;
            aos_play_error_401 = 2131951951;
            aos_play_error_403 = 2131951952;
            aos_play_error_404 = 2131951953;
            aos_play_error_code = 2131951954;
        }

        private string() {
        }
    }

}
