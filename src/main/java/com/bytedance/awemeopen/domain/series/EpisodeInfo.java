package com.bytedance.awemeopen.domain.series;

import b5.c_2;

import java.util.List;

/**
 * clone() is shallow: encodedVideoInfoList and coverInfoList are shared between the copy and the
 * original.
 */
public final class EpisodeInfo implements Cloneable {

    @c_2("EpisodeId")
    private long episodeId;
    @c_2("AlbumId")
    private long albumId;
    /**
     * seq is a plain int with no range check here; it stays 0 until set.
     */
    @c_2("Seq")
    private int seq;
    /**
     * String fields start as "", numeric fields at 0, and the two lists at null.
     */
    @c_2("Title")
    private String title = "";
    @c_2("Intro")
    private String intro = "";
    @c_2("Duration")
    private double duration;
    @c_2("DisplayForbidden")
    private int displayForbidden;
    @c_2("EncodedVideoInfoList")
    private List<EncodedVideoInfo> encodedVideoInfoList;
    @c_2("Definition")
    private String definition = "";
    @c_2("VideoStatus")
    private int videoStatus;
    /**
     * seqsCount also exists on AlbumInfo; nothing here keeps the two values in step.
     */
    @c_2("SeqsCount")
    private int seqsCount;
    /**
     * Url and AppUrl are separate fields, and neither falls back to the other when empty.
     */
    @c_2("Url")
    private String url = "";
    @c_2("AppUrl")
    private String appUrl = "";
    /**
     * There is no portrait-cover helper here as on AlbumInfo; callers scan this list themselves.
     */
    @c_2("CoverInfoList")
    private List<PhotoInfo> coverInfoList;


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
