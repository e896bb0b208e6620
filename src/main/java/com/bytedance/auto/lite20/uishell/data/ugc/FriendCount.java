/*
 * Gson-mapped counts for two account kinds. ttFollowerCount and dyFollowerCount read the
 * "following" keys, not follower counts, so the Java names and the JSON meaning differ.
 */
package com.bytedance.auto.lite20.uishell.data.ugc;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FriendCount {

    @Expose
    @SerializedName("tt_following_count")
    public int ttFollowerCount;

    @Expose
    @SerializedName("aweme_following_count")
    public int dyFollowerCount;

    @Expose
    @SerializedName("tt_fans_count")
    public int ttFansCount;

    @Expose
    @SerializedName("aweme_fans_count")
    public int dyFansCount;
}
