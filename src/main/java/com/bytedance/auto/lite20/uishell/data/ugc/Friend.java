package com.bytedance.auto.lite20.uishell.data.ugc;

import json.ApiField;
import json.ApiName;

public class Friend {

    public static final int TOUTIAO = 13;
    public static final int DOUYIN = 1128;

    @ApiField
    @ApiName("user_id")
    public String id;

    @ApiField
    @ApiName("avatar_url")
    public String image;

    /**
     * followType is a String while userType is an int, so compare each with a value of the
     * matching type.
     */
    @ApiField
    @ApiName("follow_type")
    public String followType;

    @ApiField
    @ApiName("name")
    public String name;

    /**
     * An int holds at most 2,147,483,647 followers.
     */
    @ApiField
    @ApiName("follower_count")
    public int followerCount;

    @ApiField
    @ApiName("user_type")
    public int userType;

}
