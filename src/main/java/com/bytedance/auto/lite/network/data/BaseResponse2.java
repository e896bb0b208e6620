/*
 * A Gson model for a generic server reply: a status code, a message, a log id, a typed payload,
 * tips and a target link pair. Two helpers test the status code.
 */
package com.bytedance.auto.lite.network.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BaseResponse2<T> {

    public static final int RESPONSE_OK = 0;
    public static final int RESPONSE_EXPIRED = -999;

    /**
     * The key errno or errcode fills this field; the default -1 means a reply without either key
     * counts as neither success nor expired.
     */
    @Expose
    @SerializedName(value = "errno", alternate = {"errcode"})
    public int errno = -1;
    /**
     * The key msg or message fills this field.
     */
    @Expose
    @SerializedName(value = "msg", alternate = {"message"})
    public String msg;
    @Expose
    @SerializedName("log_id")
    public String logid;
    @Expose
    @SerializedName("data")
    public T data;
    @Expose
    @SerializedName("tips")
    public String tips;
    @Expose
    @SerializedName("info")
    public Info info;

    public boolean isSuccess() {
        return errno == RESPONSE_OK;
    }

    public boolean isExpired() {
        return RESPONSE_EXPIRED == errno;
    }

    public class Info{
        @Expose
        @SerializedName("target_url")
        public String targetUrl;
        @Expose
        @SerializedName("target_schema")
        public String targetSchema;
    }


}
