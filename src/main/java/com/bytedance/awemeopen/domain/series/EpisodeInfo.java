/*
 * Gson-mapped description of one episode. It holds the episode's own id and its album's id,
 * sequence number and count, title, intro, duration, display and video status codes, two urls,
 * cover images, and a list of encoded video sizes. The string fields start as empty strings, while
 * the lists stay null when their keys are missing. Callers must check the lists, and the strings
 * only if the JSON or a setter may set them to null. The class only holds values; no accessor
 * changes or validates one.
 */
package com.bytedance.awemeopen.domain.series;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class EpisodeInfo implements Cloneable {

    @SerializedName("EpisodeId")
    private long episodeId;
    @SerializedName("AlbumId")
    private long albumId;
    /**
     * Seq and SeqsCount are stored exactly as received. Nothing here checks that Seq lies within
     * SeqsCount.
     */
    @SerializedName("Seq")
    private int seq;
    @SerializedName("Title")
    private String title = "";
    @SerializedName("Intro")
    private String intro = "";
    /**
     * Duration is a double taken as sent; this class fixes no unit for it.
     */
    @SerializedName("Duration")
    private double duration;
    @SerializedName("DisplayForbidden")
    private int displayForbidden;
    /**
     * Each entry holds one width and height pair, and nothing here chooses among them.
     */
    @SerializedName("EncodedVideoInfoList")
    private List<EncodedVideoInfo> encodedVideoInfoList;
    @SerializedName("Definition")
    private String definition = "";
    @SerializedName("VideoStatus")
    private int videoStatus;
    @SerializedName("SeqsCount")
    private int seqsCount;
    /**
     * Url and AppUrl are independent strings, each empty by default.
     */
    @SerializedName("Url")
    private String url = "";
    @SerializedName("AppUrl")
    private String appUrl = "";
    @SerializedName("CoverInfoList")
    private List<PhotoInfo> coverInfoList;


    /**
     * Makes a shallow copy. The clone shares the encoded video and cover lists, so editing a list
     * through the copy also changes the original.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }


    public final long getAlbumId() {
        return this.albumId;
    }

    public final String getAppUrl() {
        return this.appUrl;
    }

    public final List<PhotoInfo> getCoverInfoList() {
        return this.coverInfoList;
    }

    public final String getDefinition() {
        return definition;
    }

    public final int getDisplayForbidden() {
        return displayForbidden;
    }

    public final double getDuration() {
        return duration;
    }

    public final List<EncodedVideoInfo> getEncodedVideoInfoList() {
        return this.encodedVideoInfoList;
    }

    public final long getEpisodeId() {
        return this.episodeId;
    }

    public final String getIntro() {
        return intro;
    }

    public final int getSeq() {
        return seq;
    }

    public final int getSeqsCount() {
        return seqsCount;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getUrl() {
        return this.url;
    }

    public final int getVideoStatus() {
        return this.videoStatus;
    }

    public final void setAlbumId(long albumId) {
        this.albumId = albumId;
    }

    public final void setAppUrl(String appUrl) {
        this.appUrl = appUrl;
    }

    public final void setCoverInfoList(List<PhotoInfo> coverInfoList) {
        this.coverInfoList = coverInfoList;
    }

    public final void setDefinition(String definition) {
        this.definition = definition;
    }

    public final void setDisplayForbidden(int displayForbidden) {
        this.displayForbidden = displayForbidden;
    }

    public final void setDuration(double duration) {
        this.duration = duration;
    }

    public final void setEncodedVideoInfoList(List<EncodedVideoInfo> encodedVideoInfoList) {
        this.encodedVideoInfoList = encodedVideoInfoList;
    }

    public final void setEpisodeId(long episodeId) {
        this.episodeId = episodeId;
    }

    public final void setIntro(String intro) {
        this.intro = intro;
    }

    public final void setSeq(int seq) {
        this.seq = seq;
    }

    public final void setSeqsCount(int seqsCount) {
        this.seqsCount = seqsCount;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setUrl(String url) {
        this.url = url;
    }

    public final void setVideoStatus(int videoStatus) {
        this.videoStatus = videoStatus;
    }
}
