/*
 * Holds pricing data decoded from JSON: a unit price, a list of PackagePrice options and a
 * segment-unlock flag, along with a series id and an episode sequence.
 */
package com.bytedance.awemeopen.domain.series;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class PriceDetail implements Cloneable {

    /**
     * Null until it is set or read from JSON, since no empty list is created.
     */
    @SerializedName("package_price")
    private List<PackagePrice> packagePrice;

    @SerializedName("segment_unlock")
    private boolean segmentUnlock;

    @SerializedName("series_id")
    private long seriesId;

    @SerializedName("unit_price")
    private long unitPrice;

    @SerializedName("episode_seq")
    private int episodeSeq;

    /**
     * Shallow copy: the clone shares the same packagePrice list and its PackagePrice elements,
     * none of which are cloned.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public final int getEpisodeSeq() {
        return this.episodeSeq;
    }

    public final List<PackagePrice> getPackagePrice() {
        return this.packagePrice;
    }

    /**
     * Named get rather than is. Gson maps the field through its SerializedName, so getter names do
     * not affect the JSON.
     */
    public final boolean getSegmentUnlock() {
        return this.segmentUnlock;
    }

    public final long getSeriesId() {
        return this.seriesId;
    }

    public final long getUnitPrice() {
        return this.unitPrice;
    }

    public final void setEpisodeSeq(int episodeSeq) {
        this.episodeSeq = episodeSeq;
    }

    public final void setPackagePrice(List<PackagePrice> packagePrice) {
        this.packagePrice = packagePrice;
    }

    public final void setSegmentUnlock(boolean segmentUnlock) {
        this.segmentUnlock = segmentUnlock;
    }

    public final void setSeriesId(long seriesId) {
        this.seriesId = seriesId;
    }

    public final void setUnitPrice(long unitPrice) {
        this.unitPrice = unitPrice;
    }
}
