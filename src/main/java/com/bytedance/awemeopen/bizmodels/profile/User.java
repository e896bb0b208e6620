/*
 * Gson fills the private fields straight from the user JSON by their SerializedName keys. Outside
 * the class, they are read and changed only through the getters and setters below, which store and
 * return values unchanged with no checks. A key absent from the JSON leaves a field at its initial
 * value: 0 for numbers, false for flags, and null for objects and for all strings but openId. Java
 * serialization of a User succeeds only when the UrlModel and LogPb objects it holds are
 * Serializable too.
 */
package com.bytedance.awemeopen.bizmodels.profile;

import com.bytedance.awemeopen.bizmodels.feed.LogPb;
import com.bytedance.awemeopen.bizmodels.feed.base.UrlModel;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A user as the open platform describes it: an item's author, a commenter, or the signed-in
 * account's own profile. follow_status is 0 for not following, 1 following, 2 mutual, 4 requested.
 */
public class User implements Serializable {

    /**
     * Starts as an empty string, so a missing open_id reads as ""; an explicit JSON null or
     * setOpenId(null) still leaves it null, so callers comparing it should allow for both.
     */
    @SerializedName("open_id")
    private String openId = "";

    @SerializedName("uid")
    private String uid;

    @SerializedName("sec_uid")
    private String secUid;

    @SerializedName("unique_id")
    private String uniqueId;

    @SerializedName("nickname")
    private String nickname;

    @SerializedName("signature")
    private String signature;

    @SerializedName("avatar_thumb")
    private UrlModel avatarThumb;

    @SerializedName("avatar_medium")
    private UrlModel avatarMedium;

    @SerializedName("avatar_larger")
    private UrlModel avatarLarger;

    /**
     * Stored as sent: nothing here ties it to isFollowing or checks it against the values listed
     * for the class, so setFollowStatus(3) is kept as 3.
     */
    @SerializedName("follow_status")
    private int followStatus;

    @SerializedName("is_following")
    private boolean isFollowing;

    @SerializedName("follower_count")
    private long followerCount;

    @SerializedName("following_count")
    private long followingCount;

    @SerializedName("total_favorited")
    private long totalFavorited;

    /**
     * Unlike the long totals above, these two counts are int, so a JSON value such as 3000000000
     * does not fit and Gson fails the whole parse with a JsonSyntaxException.
     */
    @SerializedName("aweme_count")
    private int awemeCount;

    @SerializedName("favoriting_count")
    private int favoritingCount;

    @SerializedName("secret")
    private int secret;

    @SerializedName("is_block")
    private boolean isBlock;

    @SerializedName("show_favorite_list")
    private boolean showFavoriteList;

    @SerializedName("user_type")
    private String userType;

    @SerializedName("relation_label")
    private String relationLabel;

    /**
     * A missing room_id leaves 0; it is a number here, while LiveStatus carries roomId as a
     * string.
     */
    @SerializedName("room_id")
    private long roomId;

    @SerializedName("is_live")
    private boolean isLive;

    @SerializedName("is_fans_count_limit")
    private boolean isFansCountLimit;

    @SerializedName("is_gov_media_vip")
    private boolean isGovMediaVip;

    /**
     * Held as Gson builds it; User neither reads nor changes it beyond this getter and setter.
     */
    @SerializedName("log_pb")
    private LogPb logPb;

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getSecUid() {
        return secUid;
    }

    public void setSecUid(String secUid) {
        this.secUid = secUid;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public UrlModel getAvatarThumb() {
        return avatarThumb;
    }

    public void setAvatarThumb(UrlModel avatarThumb) {
        this.avatarThumb = avatarThumb;
    }

    public UrlModel getAvatarMedium() {
        return avatarMedium;
    }

    public void setAvatarMedium(UrlModel avatarMedium) {
        this.avatarMedium = avatarMedium;
    }

    public UrlModel getAvatarLarger() {
        return avatarLarger;
    }

    public void setAvatarLarger(UrlModel avatarLarger) {
        this.avatarLarger = avatarLarger;
    }

    public int getFollowStatus() {
        return followStatus;
    }

    public void setFollowStatus(int followStatus) {
        this.followStatus = followStatus;
    }

    /**
     * Kotlin sees this getter and setFollowing as one property named isFollowing, by its rule for
     * is-prefixed boolean getters; isBlock, isLive and the other flags follow the same pattern.
     */
    public boolean isFollowing() {
        return isFollowing;
    }

    public void setFollowing(boolean isFollowing) {
        this.isFollowing = isFollowing;
    }

    public long getFollowerCount() {
        return followerCount;
    }

    public void setFollowerCount(long followerCount) {
        this.followerCount = followerCount;
    }

    public long getFollowingCount() {
        return followingCount;
    }

    public void setFollowingCount(long followingCount) {
        this.followingCount = followingCount;
    }

    public long getTotalFavorited() {
        return totalFavorited;
    }

    public void setTotalFavorited(long totalFavorited) {
        this.totalFavorited = totalFavorited;
    }

    public int getAwemeCount() {
        return awemeCount;
    }

    public void setAwemeCount(int awemeCount) {
        this.awemeCount = awemeCount;
    }

    public int getFavoritingCount() {
        return favoritingCount;
    }

    public void setFavoritingCount(int favoritingCount) {
        this.favoritingCount = favoritingCount;
    }

    public int getSecret() {
        return secret;
    }

    public void setSecret(int secret) {
        this.secret = secret;
    }

    public boolean isBlock() {
        return isBlock;
    }

    public void setBlock(boolean isBlock) {
        this.isBlock = isBlock;
    }

    /**
     * Uses a get prefix, unlike the other boolean getters, so Kotlin exposes it as
     * showFavoriteList rather than isShowFavoriteList.
     */
    public boolean getShowFavoriteList() {
        return showFavoriteList;
    }

    public void setShowFavoriteList(boolean showFavoriteList) {
        this.showFavoriteList = showFavoriteList;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getRelationLabel() {
        return relationLabel;
    }

    public void setRelationLabel(String relationLabel) {
        this.relationLabel = relationLabel;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    /**
     * Returns the is_live flag alone; it is not derived from roomId, so the two can disagree.
     */
    public boolean isLive() {
        return isLive;
    }

    public void setLive(boolean isLive) {
        this.isLive = isLive;
    }

    public boolean isFansCountLimit() {
        return isFansCountLimit;
    }

    public void setFansCountLimit(boolean isFansCountLimit) {
        this.isFansCountLimit = isFansCountLimit;
    }

    public boolean isGovMediaVip() {
        return isGovMediaVip;
    }

    public void setGovMediaVip(boolean isGovMediaVip) {
        this.isGovMediaVip = isGovMediaVip;
    }

    public LogPb getLogPb() {
        return logPb;
    }

    public void setLogPb(LogPb logPb) {
        this.logPb = logPb;
    }

    @Override
    public String toString() {
        // Prints just openId, nickname and followStatus, so log lines carry no avatar urls, counts
        // or log_pb; a null nickname prints as the text null.
        return "User{openId='" + openId + "', nickname='" + nickname + "', followStatus=" + followStatus + "}";
    }
}
