/*
 * Gson response model for a dislike request. It wraps an optional data object whose saved flag
 * isSaved reads without any null checks by the caller.
 */
package com.bytedance.awemeopen.bizmodels.dislike;

import com.google.gson.annotations.SerializedName;

import com.bytedance.awemeopen.bizmodels.base.ApiResult;

public final class DislikeResult extends ApiResult {
    public static final class Data {
        @SerializedName(value = "saved")
        private boolean saved;

        public final boolean getSaved() {
            return this.saved;
        }

        public final void setSaved(boolean saved) {
            this.saved = saved;
        }
    }

    @SerializedName(value = "data")
    private Data data;

    public final Data getData() {
        return this.data;
    }

    /**
     * Example: if the response has no "data" key, data is null and the result is false. With data
     * present, the result equals saved.
     */
    public final boolean isSaved() {
        Data data = this.data;
        return data != null && data.getSaved();
    }

    public final void setData(Data data) {
        this.data = data;
    }
}
