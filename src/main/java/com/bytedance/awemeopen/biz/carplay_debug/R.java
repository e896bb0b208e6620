package com.bytedance.awemeopen.biz.carplay_debug;

public final class R {
    private R() {
    }

    public static final class id {
        public final static int recycler_view = 2131363146;
        public final static int single_author = 2131363271;
        public final static int aweme_id_tv = 2131361981;
        public final static int sceneid_tv = 2131363206;
        public final static int logid_tv = 2131362849;
        public final static int openid_tv = 2131363050;
        public final static int feedtype_tv = 2131362411;
        public final static int host_enter_from_tv = 2131362577;
        public final static int entrance_tv = 2131362304;
        public final static int container_tv = 2131362174;
        public final static int launch_records_page = 2131362789;
        public final static int clear_record = 2131362148;
        public final static int record_text = 2131363144;
        public final static int guide_horizontal = 2131362514;
        public final static int toolbar = 2131363471;
        public final static int confirm_button = 2131362165;
        public final static int case_title = 2131362108;
        public final static int case_desc = 2131362103;
        public final static int case_go_30lite = 2131362104;
        public final static int case_go_30pro = 2131362105;
        public final static int case_go_feed = 2131362107;
        public final static int case_go_author = 2131362106;
        public final static int cases_recyclerview = 2131362109;
        public final static int navigation = 2131362997;
        public final static int network = 2131363026;
        public final static int carenv = 2131362095;
        public final static int feed_debug_enable_switch = 2131362356;
        public final static int codec_name = 2131362156;
        public final static int codec_type = 2131362157;
        public final static int longvideo_cover_url = 2131362873;
        public final static int longvideo_desc = 2131362874;
        public final static int longvideo_guess = 2131362875;
        public final static int longvideo_play_time = 2131362876;
        public final static int switch_screen_record_enable = 2131363405;
        public final static int videoview_occupy = 2131363672;
        public final static int videoview_resolution = 2131363673;
        public final static int videoview_size = 2131363674;
        public final static int cate_name = 2131362110;
        public final static int cate_recyclerview = 2131362111;
        public final static int page_name = 2131363057;
        public final static int height = 2131362540;
        public final static int width = 2131363707;
        public final static int urls = 2131363619;
        public final static int container_size = 2131362173;
        public final static int tv_text = 2131363598;
        public final static int more_codec = 2131362947;
        public final static int codectype = 2131362158;
        public final static int is_hardware_accelerated = 2131362721;
        public final static int is_software_only = 2131362722;
        public final static int is_vendor = 2131362723;
        public final static int name = 2131362982;
        public final static int selectable = 2131363245;
        public final static int restart_app = 2131363161;
        public final static int net_env_channel_edit = 2131363020;
        public final static int net_env_online = 2131363024;
        public final static int net_env_boe = 2131363019;
        public final static int net_env_ppe = 2131363025;
        public final static int net_env_group = 2131363023;
        public final static int net_env_channel_layout = 2131363022;
        public final static int net_env_channel_label = 2131363021;
        public final static int content_view = 2131362190;
        public final static int forbid = 2131362437;
        public final static int support_surface_view = 2131363357;
        public final static int player_type = 2131363110;
        public final static int aweme_sdk_aid_edittext = 2131361983;
        public final static int aweme_sdk_aid_btn = 2131361982;
        public final static int aweme_sdk_aids_edittext = 2131361985;
        public final static int aweme_sdk_aids_btn = 2131361984;
        public final static int imageviewdemo_recyclerview = 2131362587;
        public final static int tv_copy = 2131363518;
        public final static int tv_copy_logid = 2131363519;
        public final static int status_layout = 2131363335;
        public final static int tv_success = 2131363592;
        public final static int tv_error = 2131363534;
        public final static int tv_time_and_type = 2131363599;
        public final static int tv_all = 2131363510;
        public final static int keep_record = 2131362786;
        public final static int index = 2131362715;
        public final static int select_play_item_type = 2131363244;
        public final static int tv_clear = 2131363517;
        public final static int switch_forbid_cover_image = 2131363404;
        public final static int carenv_cate_name = 2131362096;
        public final static int support_surface_view_switch = 2131363358;
        public final static int carenv_viewpager = 2131362097;
        public final static int single_author_edit = 2131363272;

        private id() {
        }
    }

    public static final class drawable {
        public final static int feed_debug_item_frame_btn = 2131231386;
        public final static int feed_debug_item_frame = 2131231385;
        public final static int back = 2131231271;

        private drawable() {
        }
    }

    public static final class layout {
        public final static int activity_toolbar = 2131558449;
        public final static int activity_cases = 2131558442;
        public final static int item_aweme_case_feed = 2131558824;
        public final static int item_aweme_case_author = 2131558823;
        public final static int item_carenv = 2131558825;
        public final static int fragment_feed_debug = 2131558705;
        public final static int activity_carenv = 2131558441;
        public final static int item_carenv_name = 2131558829;
        public final static int item_carenv_feed_debug = 2131558827;
        public final static int activity_debug_home = 2131558444;
        public final static int item_carenv_forbid_render = 2131558828;
        public final static int activity_codec_list = 2131558443;
        public final static int item_codec_view = 2131558833;
        public final static int item_carenv_series = 2131558831;
        public final static int item_carenv_support_surface_view = 2131558832;
        public final static int activity_network_data_list = 2131558447;
        public final static int item_carenv_net = 2131558830;
        public final static int activity_feeddebug_records = 2131558445;
        public final static int activity_network_data_detail = 2131558446;
        public final static int item_network_data = 2131558835;
        public final static int item_carenv_debug_videoinfo = 2131558826;

        private layout() {
        }
    }
}
