/*
 * Same shape as LogPb: one String bound to the "impr_id" key, with a plain getter and setter.
 */
package com.bytedance.awemeopen.bizmodels.feed;

import com.google.gson.annotations.SerializedName;

public final class LogPbBean {

    @SerializedName("impr_id")
    private String imprId;

    public final String getImprId() {
        return this.imprId;
    }

    public final void setImprId(String imprId) {
        this.imprId = imprId;
    }
}
