/*
 * ApiResult response holding a YoungAuthorData payload, which Gson maps from the "data" key of the
 * reply.
 */
package com.bytedance.awemeopen.domain.young.common;

import com.google.gson.annotations.SerializedName;

import com.bytedance.awemeopen.bizmodels.base.ApiResult;

public final class YoungAuthorResult extends ApiResult {

    @SerializedName("data")
    private YoungAuthorData data;

    public final YoungAuthorData getData() {
        return this.data;
    }

    public final void setData(YoungAuthorData youngAuthorData) {
        this.data = youngAuthorData;
    }
}
