/*
 * Holds an item's state flags as Gson reads them, and derives from them whether a review notice
 * should be shown. shouldShowReviewStatus is true while the item is in review, or when
 * isProhibitedAndShouldTell finds a prohibited item with a notice. The nested ReviewResult carries
 * that notice text. clone gives a shallow copy, so flags can be changed on one copy alone.
 */
package com.bytedance.awemeopen.bizmodels.feed;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

/**
 * The state of an item: deleted, private, under review or prohibited, and what it allows.
 * private_status is 0 public, 1 self only, 2 friends only.
 */
public class AwemeStatus implements Cloneable {
    @SerializedName("is_delete")
    private boolean isDelete;

    /**
     * Starts as true, so an answer without allow_share leaves sharing allowed. Gson runs this
     * initializer through the implicit no-argument constructor before it fills the keys that are
     * present.
     */
    @SerializedName("allow_share")
    private boolean allowShare = true;

    /**
     * Defaults to true for the same reason as allowShare.
     */
    @SerializedName("allow_comment")
    private boolean allowComment = true;

    @SerializedName("private_status")
    private int privateStatus;

    @SerializedName("in_reviewing")
    private boolean inReviewing;

    @SerializedName("is_prohibited")
    private boolean isProhibited;

    @SerializedName("download_status")
    private int downloadStatus;

    @SerializedName("review_detail_url")
    private String reviewDetailUrl;

    /**
     * Null when the answer has no review_result.
     */
    @SerializedName("review_result")
    private ReviewResult reviewResult;

    @SerializedName("video_mute_info")
    private VideoMuteInfo videoMuteInfo;

    public boolean isDelete() {
        return isDelete;
    }

    public void setDelete(boolean delete) {
        isDelete = delete;
    }

    public boolean getAllowShare() {
        return allowShare;
    }

    public void setAllowShare(boolean allowShare) {
        this.allowShare = allowShare;
    }

    public boolean getAllowComment() {
        return allowComment;
    }

    public void setAllowComment(boolean allowComment) {
        this.allowComment = allowComment;
    }

    public int getPrivateStatus() {
        return privateStatus;
    }

    public void setPrivateStatus(int privateStatus) {
        this.privateStatus = privateStatus;
    }

    public boolean getInReviewing() {
        return inReviewing;
    }

    public void setInReviewing(boolean inReviewing) {
        this.inReviewing = inReviewing;
    }

    public boolean isProhibited() {
        return isProhibited;
    }

    public void setProhibited(boolean prohibited) {
        isProhibited = prohibited;
    }

    public int getDownloadStatus() {
        return downloadStatus;
    }

    public void setDownloadStatus(int downloadStatus) {
        this.downloadStatus = downloadStatus;
    }

    public String getReviewDetailUrl() {
        return reviewDetailUrl;
    }

    public void setReviewDetailUrl(String reviewDetailUrl) {
        this.reviewDetailUrl = reviewDetailUrl;
    }

    public ReviewResult getReviewResult() {
        return reviewResult;
    }

    public void setReviewResult(ReviewResult reviewResult) {
        this.reviewResult = reviewResult;
    }

    public VideoMuteInfo getVideoMuteInfo() {
        return videoMuteInfo;
    }

    public void setVideoMuteInfo(VideoMuteInfo videoMuteInfo) {
        this.videoMuteInfo = videoMuteInfo;
    }

    /**
     * A prohibited item whose review result has a notice to show.
     */
    public boolean isProhibitedAndShouldTell() {
        // The && order checks reviewResult for null before its getter is called. TextUtils.isEmpty
        // treats a null notice and a zero-length notice alike, so a prohibited item with either
        // one gives false.
        return isProhibited && reviewResult != null && !TextUtils.isEmpty(reviewResult.getVideoDetailNotice());
    }

    public boolean shouldShowReviewStatus() {
        // Example: inReviewing false, isProhibited true and a notice present gives true.
        // inReviewing true gives true whatever the review result holds.
        return inReviewing || isProhibitedAndShouldTell();
    }

    @Override
    public AwemeStatus clone() {
        try {
            // Object.clone copies field by field, so reviewResult and videoMuteInfo are the same
            // objects in both copies, and a change to their contents shows in each.
            return (AwemeStatus) super.clone();
        } catch (CloneNotSupportedException e) {
            // The class implements Cloneable, so this catch is not reached. It is rethrown
            // unchecked so that callers need no throws clause.
            throw new AssertionError(e);
        }
    }

    @Override
    public String toString() {
        // Prints only three of the flags.
        return "AwemeStatus{isDelete=" + isDelete + ", privateStatus=" + privateStatus + ", inReviewing=" + inReviewing + "}";
    }

    /**
     * Notice texts from review_result. isProhibitedAndShouldTell checks only videoDetailNotice.
     */
    public static class ReviewResult {
        @SerializedName("video_detail_notice")
        private String videoDetailNotice;

        @SerializedName("video_detail_notice_bottom")
        private String videoDetailNoticeBottom;

        public String getVideoDetailNotice() {
            return videoDetailNotice;
        }

        public void setVideoDetailNotice(String videoDetailNotice) {
            this.videoDetailNotice = videoDetailNotice;
        }

        public String getVideoDetailNoticeBottom() {
            return videoDetailNoticeBottom;
        }

        public void setVideoDetailNoticeBottom(String videoDetailNoticeBottom) {
            this.videoDetailNoticeBottom = videoDetailNoticeBottom;
        }
    }
}
