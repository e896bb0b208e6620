package com.bytedance.auto.lite.account.data;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The passport user record, as returned by the login and bind calls and stored as JSON by
 * AccountManager. login, bindDouYin and loginTime (seconds) are kept locally. When a login is
 * blocked by a pending logoff, token, cancelTime and description describe the block; when a mobile
 * number must be bound first, profileKey identifies the pending login.
 */
public class UserInfo {
    @Expose
    @SerializedName("user_id")
    private long userId;

    @Expose
    @SerializedName("user_id_str")
    private String userIdStr;

    @Expose
    @SerializedName("screen_name")
    private String screenName;

    @Expose
    @SerializedName("avatar_url")
    private String avatarImage;

    @Expose
    @SerializedName("mobile")
    private String mobile;

    @Expose
    @SerializedName("connects")
    private List<BindUser> connects;

    @Expose
    @SerializedName("token")
    private String token;

    @Expose
    @SerializedName("cancel_time")
    private int cancelTime;

    @Expose
    @SerializedName("description")
    private String description = "";

    @Expose
    @SerializedName("profile_key")
    private String profileKey;

    @Expose
    @SerializedName("is_login")
    private boolean login;

    @Expose
    @SerializedName("is_bind_douyin")
    private boolean bindDouYin;

    @Expose
    @SerializedName("login_time")
    private long loginTime;

    public long getUserId() {
        return userId;
    }

    /**
     * Falls back to the numeric id when the record carries no string form.
     */
    public String getUserIdStr() {
        if ((userIdStr == null || userIdStr.isEmpty()) && userId != 0) {
            return String.valueOf(userId);
        }
        return userIdStr;
    }

    public String getScreenName() {
        return screenName;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public String getAvatarImage() {
        return avatarImage;
    }

    public String getMobile() {
        return mobile;
    }

    public List<BindUser> getConnects() {
        return connects;
    }

    public String getToken() {
        return token;
    }

    public int getCancelTime() {
        return cancelTime;
    }

    @NonNull
    public String getDescription() {
        return description == null ? "" : description;
    }

    public String getProfileKey() {
        return profileKey;
    }

    public boolean isLogin() {
        return login;
    }

    public void setLogin(boolean login) {
        this.login = login;
    }

    public boolean isBindDouYin() {
        return bindDouYin;
    }

    public void setBindDouYin(boolean bindDouYin) {
        this.bindDouYin = bindDouYin;
    }

    public long getLoginTime() {
        return loginTime;
    }

    public void setLoginTime(long loginTime) {
        this.loginTime = loginTime;
    }

    /**
     * The mobile number, token and profile key are left out of the log.
     */
    @NonNull
    @Override
    public String toString() {
        return "UserInfo{userId=" + getUserIdStr() + ", screenName=" + screenName + ", login=" + login
                + ", bindDouYin=" + bindDouYin + ", loginTime=" + loginTime + "}";
    }
}
