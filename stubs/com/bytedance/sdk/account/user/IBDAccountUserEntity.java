// Stand-in for the closed passport account SDK: the passport user record, with the platform tokens bound to it.
package com.bytedance.sdk.account.user;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class IBDAccountUserEntity {
    /** One platform account bound to the user. */
    public static class BDAccountPlatformEntity {
        public String mName;
        public String mUserId;
        public String mNickname;
        public String mAvatar;
        public String mAccessToken;
        public String mOpenId;
        public String mScope;
        /** Milliseconds since the epoch. */
        public long mExpire;
    }

    public long userId;
    public String screenName;
    public String avatarUrl;
    public String mobile;
    public String sessionKey;
    /** The user record as the server sent it. */
    public JSONObject rawData;
    /** platform name -> platform app id -> the bound account. */
    public final Map<String, Map<String, BDAccountPlatformEntity>> thirdPlatform = new HashMap<>();

    /** Reads the passport user record; the platform app id of a connect defaults to the one given. */
    public static IBDAccountUserEntity parse(JSONObject data, String defaultPlatformAppId) {
        IBDAccountUserEntity e = new IBDAccountUserEntity();
        e.rawData = data;
        e.userId = data.optLong("user_id");
        e.screenName = data.optString("screen_name");
        e.avatarUrl = data.optString("avatar_url");
        e.mobile = data.optString("mobile");
        e.sessionKey = data.optString("session_key");
        JSONArray connects = data.optJSONArray("connects");
        if (connects != null) {
            for (int i = 0; i < connects.length(); i++) {
                JSONObject c = connects.optJSONObject(i);
                if (c == null) continue;
                BDAccountPlatformEntity p = new BDAccountPlatformEntity();
                p.mName = c.optString("platform");
                p.mUserId = c.optString("platform_uid");
                p.mNickname = c.optString("platform_screen_name");
                p.mAvatar = c.optString("profile_image_url");
                p.mAccessToken = c.optString("access_token");
                p.mOpenId = c.optString("open_id");
                p.mScope = c.optString("scopes", c.optString("scope"));
                p.mExpire = System.currentTimeMillis() + c.optLong("expires_in") * 1000;
                String appId = c.optString("platform_app_id", defaultPlatformAppId);
                Map<String, BDAccountPlatformEntity> byApp = e.thirdPlatform.get(p.mName);
                if (byApp == null) e.thirdPlatform.put(p.mName, byApp = new HashMap<>());
                byApp.put(appId, p);
            }
        }
        return e;
    }
}
