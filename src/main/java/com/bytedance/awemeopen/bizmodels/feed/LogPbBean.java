package com.bytedance.awemeopen.bizmodels.feed;

import b5.c_2;

/**
 * Same shape as LogPb, yet not assignable to it.
 */
public final class LogPbBean {

    @c_2("impr_id")
    private String imprId;

    public final String getImprId() {
        return this.imprId;
    }

    public final void setImprId(String imprId) {
        this.imprId = imprId;
    }
}
