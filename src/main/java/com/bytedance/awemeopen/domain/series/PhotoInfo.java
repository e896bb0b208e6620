/*
 * Describes one photo decoded from JSON with capitalised keys: its id, URL, size, style, display
 * and audit flags, plus a nested PhotoAuditInfo. It only stores and copies these values and never
 * checks or derives any of them.
 */
package com.bytedance.awemeopen.domain.series;

import com.google.gson.annotations.SerializedName;

public final class PhotoInfo implements Cloneable {

    @SerializedName("PhotoId")
    private long photoId;

    /**
     * Starts empty rather than null, so callers reading an unset URL get an empty string.
     */
    @SerializedName("Url")
    private String url = "";

    @SerializedName("Width")
    private int width;

    @SerializedName("Height")
    private int height;

    @SerializedName("Style")
    private int style;

    @SerializedName("DisplayForbidden")
    private int displayForbidden;

    @SerializedName("AuditStatus")
    private int auditStatus;

    /**
     * Has no initializer, so it stays null when the JSON has no "PhotoAuditInfo" object.
     */
    @SerializedName("PhotoAuditInfo")
    private PhotoAuditInfo photoAuditInfo;

    /**
     * The copy is shallow. Primitives and the url string are copied, but the clone and the
     * original share one PhotoAuditInfo object, so a change made through one shows in the other.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public final int getAuditStatus() {
        return this.auditStatus;
    }

    public final int getDisplayForbidden() {
        return this.displayForbidden;
    }

    public final int getHeight() {
        return this.height;
    }

    public final PhotoAuditInfo getPhotoAuditInfo() {
        return this.photoAuditInfo;
    }

    public final long getPhotoId() {
        return this.photoId;
    }

    public final int getStyle() {
        return this.style;
    }

    public final String getUrl() {
        return this.url;
    }

    public final int getWidth() {
        return this.width;
    }

    public final void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public final void setDisplayForbidden(int displayForbidden) {
        this.displayForbidden = displayForbidden;
    }

    public final void setHeight(int height) {
        this.height = height;
    }

    public final void setPhotoAuditInfo(PhotoAuditInfo photoAuditInfo) {
        this.photoAuditInfo = photoAuditInfo;
    }

    public final void setPhotoId(long photoId) {
        this.photoId = photoId;
    }

    public final void setStyle(int style) {
        this.style = style;
    }

    public final void setUrl(String url) {
        this.url = url;
    }

    public final void setWidth(int width) {
        this.width = width;
    }
}
