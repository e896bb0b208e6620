/*
 * Turns JSON user info into a user entity of type T, and may throw JSON or cloning errors.
 */
package com.bytedance.sdk.account.user;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户实体factory
 */
public interface IBDAccountEntityFactory<T extends IBDAccountUserEntity> {
    /**
     * Also takes the original JSON object beside the user info.
     */
    T parseUserInfo(JSONObject userInfoObj, JSONObject originalObj) throws CloneNotSupportedException, JSONException;

    T parseUserInfo(JSONObject userInfoObj) throws CloneNotSupportedException, JSONException;
}
