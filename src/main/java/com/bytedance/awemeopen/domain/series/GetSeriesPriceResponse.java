/*
 * Gson-mapped price response. It holds the same log id and extra fields as the other series
 * responses, plus one PriceDetail object read from price_details.
 */
package com.bytedance.awemeopen.domain.series;

import com.google.gson.annotations.SerializedName;

import com.bytedance.awemeopen.bizmodels.base.ApiResult;

public final class GetSeriesPriceResponse extends ApiResult {

    @SerializedName("log_id")
    private String logId = "";
    @SerializedName("extra")
    private String extra = "";
    /**
     * Stays null when the JSON has no price_details key, unlike the log id and extra strings,
     * which start empty.
     */
    @SerializedName("price_details")
    private PriceDetail priceDetail;

    public final String getExtra() {
        return this.extra;
    }

    public final String getLogId() {
        return this.logId;
    }

    public final PriceDetail getPriceDetail() {
        return this.priceDetail;
    }

    public final void setExtra(String extra) {
        this.extra = extra;
    }

    public final void setLogId(String logId) {
        this.logId = logId;
    }

    public final void setPriceDetail(PriceDetail priceDetail) {
        this.priceDetail = priceDetail;
    }
}
