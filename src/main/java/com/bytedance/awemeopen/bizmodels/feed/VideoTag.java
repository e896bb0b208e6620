/*
 * Describes one tag label with id, title, font and background colours, a UrlModel icon and a
 * horizontal padding, all bound to JSON keys for Gson. @Keep tells Android shrinking tools not to
 * remove the class.
 */
package com.bytedance.awemeopen.bizmodels.feed;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import com.bytedance.awemeopen.bizmodels.feed.base.UrlModel;

import java.io.Serializable;

@Keep
public final class VideoTag implements Serializable {
    @SerializedName("id")
    private int id;
    @SerializedName("title")
    private String title;
    @SerializedName("font_color")
    private String fontColor;
    @SerializedName("background_color")
    private String backgroundColor;
    @SerializedName("url")
    private UrlModel iconUrl;
    @SerializedName("left_right_padding")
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
