/*
 * Gson-mapped user entry with id, avatar URL, follow type, name, follower count and user type
 * under the JSON names shown. The two int constants sit beside the fields, but no field here
 * refers to them; followType is a String while userType is an int.
 */
package com.bytedance.auto.lite20.uishell.data.ugc;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Friend {

    public static final int TOUTIAO = 13;
    public static final int DOUYIN = 1128;

    @Expose
    @SerializedName("user_id")
    public String id;

    @Expose
    @SerializedName("avatar_url")
    public String image;

    @Expose
    @SerializedName("follow_type")
    public String followType;

    @Expose
    @SerializedName("name")
    public String name;

    @Expose
    @SerializedName("follower_count")
    public int followerCount;

    @Expose
    @SerializedName("user_type")
    public int userType;

}
