/*
 * Gson-mapped page of Friend entries plus the hasMore, offset and maxTime paging fields. If
 * "user_list" is absent from the JSON, list stays null.
 */
package com.bytedance.auto.lite20.uishell.data.ugc;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FriendResult {

    @Expose
    @SerializedName("user_list")
    public List<Friend> list;

    @Expose
    @SerializedName("has_more")
    public boolean hasMore;

    @Expose
    @SerializedName("offset")
    public long offset;

    @Expose
    @SerializedName("max_time")
    public long maxTime;

}
