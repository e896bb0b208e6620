package com.bytedance.awemeopen.domain.series;

import b5.c_2;

/**
 * Not Cloneable, unlike the other series models, and every field starts null, so check getters
 * before use.
 */
public final class Series {

    /**
     * Held as a String, unlike the long seriesId in PriceDetail.
     */
    @c_2("series_id")
    private String seriesId;

    @c_2("series_name")
    private String seriesName;

    @c_2("desc")
    private String desc;

    @c_2("cover_url")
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
