/*
 * Plain Gson target with public fields for a room's ids and owner open id, plus a nested Extra
 * holding one long.
 */
package com.bytedance.awemeopen.bizmodels.feed;

import com.google.gson.annotations.SerializedName;

public class UserRoomData {
    @SerializedName("id")
    public long id;

    @SerializedName("app_id")
    public long appId;

    @SerializedName("extra")
    public Extra extra;

    @SerializedName("owner_open_id")
    public String ownerOpenId;


    public class Extra {
        @SerializedName("xigua_uid")
        public long xgUid;
    }
}
