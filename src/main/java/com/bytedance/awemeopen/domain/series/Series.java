/*
 * Holds a series summary decoded from JSON: its id, name, description and cover URL, all as
 * strings.
 */
package com.bytedance.awemeopen.domain.series;

import com.google.gson.annotations.SerializedName;

/**
 * Unlike the sibling models it has no clone, and every field starts null.
 */
public final class Series {

    /**
     * Kept as a String here, while PriceDetail holds series_id as a long, so comparing the two
     * needs a conversion.
     */
    @SerializedName("series_id")
    private String seriesId;

    @SerializedName("series_name")
    private String seriesName;

    @SerializedName("desc")
    private String desc;

    @SerializedName("cover_url")
    private String coverUrl;

    public final String getCoverUrl() {
        return this.coverUrl;
    }

    public final String getDesc() {
        return this.desc;
    }

    public final String getSeriesId() {
        return this.seriesId;
    }

    public final String getSeriesName() {
        return this.seriesName;
    }

    public final void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public final void setDesc(String desc) {
        this.desc = desc;
    }

    public final void setSeriesId(String seriesId) {
        this.seriesId = seriesId;
    }

    public final void setSeriesName(String seriesName) {
        this.seriesName = seriesName;
    }
}
