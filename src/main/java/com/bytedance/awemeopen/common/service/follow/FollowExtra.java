/*
 * Holds optional extra parameters that a follow request carries beside the user id; each of the
 * three values is a nullable Integer written and read through plain accessors.
 */
package com.bytedance.awemeopen.common.service.follow;

/**
 * 关注接口额外签名参数
 */
public final class FollowExtra {
    /**
     * Null means the value was not supplied; no default is filled in here.
     */
    private Integer fromPre;
    private Integer fromLabel;
    private Integer fromAction;

    public FollowExtra() {
    }

    public final Integer getFromAction() {
        return this.fromAction;
    }

    public final Integer getFromLabel() {
        return this.fromLabel;
    }

    public final Integer getFromPre() {
        return this.fromPre;
    }

    public final void setFromAction(Integer num) {
        this.fromAction = num;
    }

    public final void setFromLabel(Integer num) {
        this.fromLabel = num;
    }

    public final void setFromPre(Integer num) {
        this.fromPre = num;
    }
}
