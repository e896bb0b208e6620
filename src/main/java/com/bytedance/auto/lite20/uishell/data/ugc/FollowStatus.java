/*
 * Gson-mapped holder for one integer read from "follow_status".
 */
package com.bytedance.auto.lite20.uishell.data.ugc;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FollowStatus {

    @Expose
    @SerializedName("follow_status")
    public int status;

}
