package com.bytedance.auto.lite20.uishell.data.ugc;

import json.ApiField;
import json.ApiName;

public class FriendCount {

    /**
     * The names say Follower, but both fields read the JSON following counts, not the fans counts.
     */
    @ApiField
    @ApiName("tt_following_count")
    public int ttFollowerCount;

    @ApiField
    @ApiName("aweme_following_count")
    public int dyFollowerCount;

    @ApiField
    @ApiName("tt_fans_count")
    public int ttFansCount;

    @ApiField
    @ApiName("aweme_fans_count")
    public int dyFansCount;
}
