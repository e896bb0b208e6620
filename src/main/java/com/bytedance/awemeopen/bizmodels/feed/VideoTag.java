package com.bytedance.awemeopen.bizmodels.feed;

import androidx.annotation.Keep;

import b5.c_2;

import com.bytedance.awemeopen.bizmodels.feed.base.UrlModel;

import java.io.Serializable;

@Keep
public final class VideoTag implements Serializable {
    /**
     * An int here, where HostExpand uses a long id.
     */
    @c_2("id")
    private int id;
    @c_2("title")
    private String title;
    @c_2("font_color")
    private String fontColor;
    @c_2("background_color")
    private String backgroundColor;
    @c_2("url")
    private UrlModel iconUrl;
    @c_2("left_right_padding")
    private int padding = 4;

    public final int getId() {
        return this.id;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final String getFontColor() {
        return this.fontColor;
    }

    public final void setFontColor(String fontColor) {
        this.fontColor = fontColor;
    }

    public final String getBackgroundColor() {
        return this.backgroundColor;
    }

    public final void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public final UrlModel getIconUrl() {
        return this.iconUrl;
    }

    public final void setIconUrl(UrlModel iconUrl) {
        this.iconUrl = iconUrl;
    }

    public final int getPadding() {
        return this.padding;
    }

    public final void setPadding(int padding) {
        this.padding = padding;
    }
}
