package com.bytedance.auto.lite20.uishell.data.ugc;

import json.ApiField;
import json.ApiName;

import java.util.List;

public class FriendResult {

    /**
     * Stays null unless the parser sets it, so check before iterating.
     */
    @ApiField
    @ApiName("user_list")
    public List<Friend> list;

    @ApiField
    @ApiName("has_more")
    public boolean hasMore;

    /**
     * offset and maxTime are long, so values above the int range still fit.
     */
    @ApiField
    @ApiName("offset")
    public long offset;

    @ApiField
    @ApiName("max_time")
    public long maxTime;

}
