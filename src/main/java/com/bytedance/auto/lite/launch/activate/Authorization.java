/*
 * Gson model of the authorization payload, with expiry, alert, remaining time, data domain and
 * action fields, each mapped from its snake_case JSON key.
 */
package com.bytedance.auto.lite.launch.activate;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Authorization {
    /**
     * Value of action that the name ties to exiting.
     */
    public static final int ACTION_EXIT = 1;
    @Expose
    @SerializedName("is_expired")
    public boolean isExpired;
    @Expose
    @SerializedName("alert")
    public boolean isShowAlert;
    @Expose
    @SerializedName("alert_text")
    public String alertText;
    @Expose
    @SerializedName("remaining_time")
    public long remainingTime;
    /**
     * The Java name differs from its JSON key, is_free_data.
     */
    @Expose
    @SerializedName("is_free_data")
    public boolean isSpecialCDN;
    @Expose
    @SerializedName("free_data_domain")
    public String freeDataDomain;
    @Expose
    @SerializedName("action_type")
    public int action;
}
