package com.bytedance.awemeopen.domain.series;

import b5.c_2;

import com.bytedance.awemeopen.bizmodels.base.ApiResult;

/**
 * priceDetail is null until set while logId and extra start as "", so check priceDetail before
 * use.
 */
public final class GetSeriesPriceResponse extends ApiResult {

    @c_2("log_id")
    private String logId = "";
    @c_2("extra")
    private String extra = "";
    @c_2("price_details")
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
