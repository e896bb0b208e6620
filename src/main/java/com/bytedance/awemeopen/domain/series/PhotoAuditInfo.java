/*
 * Holds the audit state of one photo as decoded from JSON, nested inside PhotoInfo.
 */
package com.bytedance.awemeopen.domain.series;

import com.google.gson.annotations.SerializedName;

public final class PhotoAuditInfo implements Cloneable {

    /**
     * Gson keys are case-sensitive. This key is "photoId" while its sibling is "AuditStatus", so
     * both exact spellings must be kept.
     */
    @SerializedName("photoId")
    private long photoId;

    @SerializedName("AuditStatus")
    private int auditStatus;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public final int getAuditStatus() {
        return this.auditStatus;
    }

    public final long getPhotoId() {
        return this.photoId;
    }

    public final void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public final void setPhotoId(long photoId) {
        this.photoId = photoId;
    }
}
