package com.bytedance.ttnet;

public final class R
{

    private R()
    {
    }

    public static final class id
    {

        public static final int log_switcher = 2131362848;
        public static final int x86_support = 2131363714;

        private id()
        {
        }

    }

    public static final class layout
    {

        public static final int network_ttnet_inner_debug_activity = 2131558902;

        private layout()
        {
        }

    }

    public static final class string
    {

        public static final int app_name = 2131951962;
        public static final int hours_ago = 2131952120;
        public static final int just_now = 2131952169;
        public static final int minutes_ago = 2131952242;

        private string()
        {
        }
    }

}
