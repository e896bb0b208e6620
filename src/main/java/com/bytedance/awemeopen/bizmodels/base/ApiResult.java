package com.bytedance.awemeopen.bizmodels.base;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The status every open-platform answer carries: err_no 0 means success, anything else is an error
 * described by err_tips (12001 asks for a new login).
 */
public class ApiResult implements Serializable {

    @SerializedName("err_no")
    private int errNo;

    @SerializedName("err_tips")
    private String errTips;

    public int getErrNo() {
        return this.errNo;
    }

    public void setErrNo(int errNo) {
        this.errNo = errNo;
    }

    public String getErrTips() {
        return this.errTips;
    }

    public void setErrTips(String errTips) {
        this.errTips = errTips;
    }
}
