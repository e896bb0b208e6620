package com.bytedance.awemeopen.bizmodels.feed;

import b5.c_2;

/**
 * Same single impr_id field as LogPbBean, but a separate type.
 */
public final class LogPb {

    @c_2("impr_id")
    private String imprId;

    public final String getImprId() {
        return this.imprId;
    }

    public final void setImprId(String imprId) {
        this.imprId = imprId;
    }
}
