/*
 * Wraps the single "impr_id" string that a response's "log_pb" object holds, read and written by
 * Gson.
 */
package com.bytedance.awemeopen.bizmodels.feed;

import com.google.gson.annotations.SerializedName;

public final class LogPb {

    @SerializedName("impr_id")
    private String imprId;

    public final String getImprId() {
        return this.imprId;
    }

    public final void setImprId(String imprId) {
        this.imprId = imprId;
    }
}
