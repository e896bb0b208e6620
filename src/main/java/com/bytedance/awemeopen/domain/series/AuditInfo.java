/*
 * Gson-mapped audit record for an album and episode: who audited it, when, the opinion, status and
 * rating codes, and a risk note. The four string fields start as empty strings, so they are
 * non-null unless the JSON or a setter supplies null. The numeric fields default to 0.
 */
package com.bytedance.awemeopen.domain.series;

import com.google.gson.annotations.SerializedName;

public final class AuditInfo implements Cloneable {

    @SerializedName("Auditor")
    private String auditor = "";
    /**
     * The audit time is kept as the raw string from the JSON; nothing here parses it.
     */
    @SerializedName("AuditTime")
    private String auditTime = "";
    @SerializedName("AuditOpinion")
    private String auditOpinion = "";
    @SerializedName("AuditStatus")
    private int auditStatus;
    @SerializedName("RatingTag")
    private int ratingTag;
    @SerializedName("RiskIssue")
    private String riskIssue = "";
    /**
     * AlbumId and EpisodeId link this record to the same ids that EpisodeInfo carries. Both are 0
     * when absent.
     */
    @SerializedName("AlbumId")
    private long albumId;
    @SerializedName("EpisodeId")
    private long episodeId;

    /**
     * Makes a shallow copy. Every field is a primitive or an immutable String, so the copy is
     * independent of the original.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }


    public final long getAlbumId() {
        return this.albumId;
    }

    public final String getAuditOpinion() {
        return this.auditOpinion;
    }

    public final int getAuditStatus() {
        return this.auditStatus;
    }

    public final String getAuditTime() {
        return this.auditTime;
    }

    public final String getAuditor() {
        return this.auditor;
    }

    public final long getEpisodeId() {
        return this.episodeId;
    }

    public final int getRatingTag() {
        return this.ratingTag;
    }

    public final String getRiskIssue() {
        return this.riskIssue;
    }

    public final void setAlbumId(long albumId) {
        this.albumId = albumId;
    }

    public final void setAuditOpinion(String auditOpinion) {
        this.auditOpinion = auditOpinion;
    }

    public final void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public final void setAuditTime(String auditTime) {
        this.auditTime = auditTime;
    }

    public final void setAuditor(String auditor) {
        this.auditor = auditor;
    }

    public final void setEpisodeId(long episodeId) {
        this.episodeId = episodeId;
    }

    public final void setRatingTag(int ratingTag) {
        this.ratingTag = ratingTag;
    }

    public final void setRiskIssue(String riskIssue) {
        this.riskIssue = riskIssue;
    }
}
