/*
 * Holds an item price and a series paid status code as Gson maps them from JSON. Both are
 * primitives, so a missing key reads as 0.
 */
package com.bytedance.awemeopen.bizmodels.feed.series;

import com.google.gson.annotations.SerializedName;

public final class SeriesPaidInfo {

    @SerializedName("item_price")
    private long itemPrice;

    private long serialVersionUID;

    @SerializedName("series_paid_status")
    private int seriesPaidStatus;

    public final void SeriesItemPaidInfoStruct() {
    }

    public final long getItemPrice() {
        return this.itemPrice;
    }

    public final int getSeriesPaidStatus() {
        return this.seriesPaidStatus;
    }

    public final void setItemPrice(long itemPrice) {
        this.itemPrice = itemPrice;
    }

    public final void setSeriesPaidStatus(int seriesPaidStatus) {
        this.seriesPaidStatus = seriesPaidStatus;
    }
}
