/*
 * Holds one expansion card's data as read from JSON, with each field bound to a key by its
 * @SerializedName so Gson can fill it by reflection and write it back under the same keys. The
 * getters and setters only read and replace fields, with no checks or shared state, so callers may
 * set any field in any order.
 */
package com.bytedance.awemeopen.bizmodels.feed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class HostExpand {
    @SerializedName("title")
    private String title;
    @SerializedName("desc")
    private String desc;
    @SerializedName("imgs")
    private List<String> imgUrls;
    @SerializedName("link")
    private String link;
    @SerializedName("id")
    private long id;
    @SerializedName("score")
    private String score;
    /**
     * The field is named position, while its SerializedName value is "click_position".
     */
    @SerializedName("click_position")
    private int position;
    @SerializedName("raw_data")
    private String rawData;
    @SerializedName("card_style")
    private int style;
    @SerializedName("type")
    private String type;
    /**
     * Only field without a SerializedName value, and marked transient; it is filled only through
     * setClickArea.
     */
    private transient String clickArea;

    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final String getDesc() {
        return this.desc;
    }

    public final void setDesc(String desc) {
        this.desc = desc;
    }

    public final List<String> getImgUrls() {
        return this.imgUrls;
    }

    public final void setImgUrls(List<String> imgUrls) {
        this.imgUrls = imgUrls;
    }

    public final String getLink() {
        return this.link;
    }

    public final void setLink(String link) {
        this.link = link;
    }

    public final long getId() {
        return this.id;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final String getScore() {
        return this.score;
    }

    public final void setScore(String score) {
        this.score = score;
    }

    public final int getPosition() {
        return this.position;
    }

    public final void setPosition(int position) {
        this.position = position;
    }

    public final String getRawData() {
        return this.rawData;
    }

    public final void setRawData(String rawData) {
        this.rawData = rawData;
    }

    public final int getStyle() {
        return this.style;
    }

    public final void setStyle(int style) {
        this.style = style;
    }

    public final String getType() {
        return this.type;
    }

    public final void setType(String type) {
        this.type = type;
    }

    public final String getClickArea() {
        return this.clickArea;
    }

    public final void setClickArea(String clickArea) {
        this.clickArea = clickArea;
    }
}
