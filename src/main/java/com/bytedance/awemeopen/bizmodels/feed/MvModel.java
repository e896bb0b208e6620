/*
 * Describes one item whose fields Gson fills from keys such as "id", "name" and "icon_url",
 * nesting a UrlModel for the icon and a WelfareActivity for "activity_info". It implements
 * Serializable, so instances can also go through Java object streams, which then also walk the
 * nested objects. The accessors only get and set fields.
 */
package com.bytedance.awemeopen.bizmodels.feed;

import com.google.gson.annotations.SerializedName;

import com.bytedance.awemeopen.bizmodels.feed.base.UrlModel;

import java.io.Serializable;

public final class MvModel implements Serializable {
    @SerializedName("id")
    private String mvId;
    @SerializedName("name")
    private String name;
    @SerializedName("desc")
    private String desc;
    @SerializedName("icon_url")
    private UrlModel iconUrl;
    @SerializedName("extra")
    private String extra;
    @SerializedName("is_collected")
    private boolean isCollected;
    /**
     * Boxed Long, so an absent "user_count" stays null and unboxing it into a long throws
     * NullPointerException; check for null first.
     */
    @SerializedName("user_count")
    private Long userCount;
    @SerializedName("activity_info")
    private WelfareActivity welfareActivity;

    public final String getMvId() {
        return this.mvId;
    }

    public final void setMvId(String mvId) {
        this.mvId = mvId;
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final String getDesc() {
        return this.desc;
    }

    public final void setDesc(String desc) {
        this.desc = desc;
    }

    public final UrlModel getIconUrl() {
        return this.iconUrl;
    }

    public final void setIconUrl(UrlModel iconUrl) {
        this.iconUrl = iconUrl;
    }

    public final String getExtra() {
        return this.extra;
    }

    public final void setExtra(String extra) {
        this.extra = extra;
    }

    public final boolean isCollected() {
        return this.isCollected;
    }

    public final void setCollected(boolean isCollected) {
        this.isCollected = isCollected;
    }

    public final Long getUserCount() {
        return this.userCount;
    }

    public final void setUserCount(Long userCount) {
        this.userCount = userCount;
    }

    public final WelfareActivity getWelfareActivity() {
        return this.welfareActivity;
    }

    public final void setWelfareActivity(WelfareActivity welfareActivity) {
        this.welfareActivity = welfareActivity;
    }
}
