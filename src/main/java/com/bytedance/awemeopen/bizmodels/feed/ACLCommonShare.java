package com.bytedance.awemeopen.bizmodels.feed;

import com.google.gson.annotations.SerializedName;

/**
 * One download share setting of an item (see AwemeACLShare). Code 0 allows the action.
 */
public final class ACLCommonShare {
    @SerializedName(value = "code")
    private int code;

    public final int getCode() {
        return this.code;
    }

    public final void setCode(int code) {
        this.code = code;
    }
}
