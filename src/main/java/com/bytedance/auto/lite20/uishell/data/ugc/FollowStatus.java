package com.bytedance.auto.lite20.uishell.data.ugc;

import json.ApiField;
import json.ApiName;

public class FollowStatus {

    /**
     * Stays 0, the int default, unless the parser sets it.
     */
    @ApiField
    @ApiName("follow_status")
    public int status;

}
