/*
 * Generic JSON envelope read by Gson: a payload under "data", an error code under "errno" and a
 * message under "msg". Success is decided from the code alone.
 */
package com.bytedance.auto.lite.account.data;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class BaseResponse<T> {

    @Expose
    @SerializedName("data")
    private T data;

    /**
     * Starts at -1, so a response that lacks an "errno" key reads as a failure.
     */
    @Expose
    @SerializedName("errno")
    private int errno = -1;

    @Expose
    @SerializedName("msg")
    private String msg;

    private int resultOk;

    @Nullable
    public final T getData() {
        return data;
    }

    public final int getErrno() {
        return errno;
    }

    @Nullable
    public final String getMsg() {
        return msg;
    }

    /**
     * resultOk is never assigned in this class, so it stays 0. An errno of 0 gives true, and the
     * default -1 gives false.
     */
    public final boolean getSuccess() {
        return resultOk == errno;
    }

    public final void setData(@Nullable T data) {
        this.data = data;
    }

    public final void setErrno(int errno) {
        this.errno = errno;
    }

    public final void setMsg(@Nullable String msg) {
        this.msg = msg;
    }
}
