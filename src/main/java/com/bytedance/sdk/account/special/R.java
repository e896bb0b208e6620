package com.bytedance.sdk.account.special;

public final class R {
  private R() {
  }

  public static final class drawable {
      private drawable() {
      }

      public static final int close_popup_textpage = 0x7f080280;
  }

  public static final class dimen {
    private dimen() {
    }

    public static final int mohist_utility_large_pad_min_height = 0x7f07037f;

    public static final int mohist_utility_large_pad_min_width = 0x7f070380;
  }

  public static final class layout {
    private layout() {
    }

    public static final int activity_show_dialog = 0x7f0d0030;
  }

  public static final class string {
    private string() {
    }

    public static final int app_name = 0x7f13015a;

    public static final int config_api_error = 0x7f1301a3;

    public static final int hours_ago = 0x7f1301f8;

    public static final int invoke_api_error = 0x7f130226;

    public static final int just_now = 0x7f130229;

    public static final int minutes_ago = 0x7f130272;

    public static final int sdk_version_params_error = 0x7f13036a;

    public static final int token_host_list_is_not_added = 0x7f1303b9;
  }
}
