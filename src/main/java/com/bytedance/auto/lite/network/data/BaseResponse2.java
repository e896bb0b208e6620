package com.bytedance.auto.lite.network.data;

import serialization.Exposed;
import serialization.SerializedField;

/**
 * Common response envelope. errno also accepts the key errcode, and msg also accepts message.
 */
public class BaseResponse2<T> {

    public static final int RESPONSE_OK = 0;
    public static final int RESPONSE_EXPIRED = -999;

    @Exposed
    @SerializedField(value = "errno", alternate = {"errcode"})
    public int errno = -1;
    @Exposed
    @SerializedField(value = "msg", alternate = {"message"})
    public String msg;
    @Exposed
    @SerializedField("log_id")
    public String logid;
    @Exposed
    @SerializedField("data")
    public T data;
    @Exposed
    @SerializedField("tips")
    public String tips;
    @Exposed
    @SerializedField("info")
    public Info info;

    public boolean isSuccess() {
        return errno == RESPONSE_OK;
    }

    public boolean isExpired() {
        return RESPONSE_EXPIRED == errno;
    }

    public class Info{
        @Exposed
        @SerializedField("target_url")
        public String targetUrl;
        @Exposed
        @SerializedField("target_schema")
        public String targetSchema;
    }


}
