package com.bytedance.sdk.account.third.party;

public final class R {
    private R() {
    }

    public static final class dimen {
        private dimen() {
        }

        public static final int mohist_utility_large_pad_min_height = 2131166079;
        public static final int mohist_utility_large_pad_min_width = 2131166080;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int close_popup_textpage = 2131231360;
    }

    public static final class layout {

        private layout() {
        }

        public static final int activity_show_dialog = 2131558448;
    }

    public static final class string {
        private string() {
        }
        public static final int app_name = 2131951962;
        public static final int config_api_error = 2131952035;
        public static final int hours_ago = 2131952120;
        public static final int invoke_api_error = 2131952166;
        public static final int just_now = 2131952169;
        public static final int minutes_ago = 2131952242;
        public static final int sdk_version_params_error = 2131952490;
        public static final int token_host_list_is_not_added = 2131952569;
    }

}
