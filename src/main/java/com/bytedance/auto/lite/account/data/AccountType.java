package com.bytedance.auto.lite.account.data;

import com.bytedance.auto.lite.account.R;

/**
 * The account platforms that can be bound. platform is the value used in bind links and requests
 * ("douyin", "toutiao", "system"); title and logo are what the bind pages show.
 */
public enum AccountType {
    DouYin("douyin", "抖音", R.drawable.ac_logo_douyin),
    TouTiao("toutiao", "今日头条", R.drawable.ac_logo_toutiao),
    System("system", "车机账号", R.drawable.ac_logo_system);

    private final String platform;
    private final String title;
    private final int logo;

    AccountType(String platform, String title, int logo) {
        this.platform = platform;
        this.title = title;
        this.logo = logo;
    }

    public String getPlatform() {
        return platform;
    }

    public String getTitle() {
        return title;
    }

    public int getLogo() {
        return logo;
    }
}
