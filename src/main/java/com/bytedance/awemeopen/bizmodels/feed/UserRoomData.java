package com.bytedance.awemeopen.bizmodels.feed;

import b5.c_2;

/**
 * Public fields with no accessors, so anyone holding an instance can change them.
 */
public class UserRoomData {
    @c_2("id")
    public long id;

    @c_2("app_id")
    public long appId;

    @c_2("extra")
    public Extra extra;

    @c_2("owner_open_id")
    public String ownerOpenId;


    /**
     * Non-static inner class, so each Extra needs an enclosing UserRoomData instance.
     */
    public class Extra {
        @c_2("xigua_uid")
        public long xgUid;
    }
}
