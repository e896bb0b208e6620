/*
 * Holds the metadata for a video's thumbnail image grid: thumbnail count, total width and height,
 * thumbnails per row and per column, image URL, and the interval in ms between thumbnails. It also
 * tracks a download state for that image. Every field is a nullable boxed value set through a
 * plain setter. downloadState starts at 0, marked idle. The two predicates read downloadState to
 * decide whether the image is ready or may be fetched.
 */
package com.bytedance.awemeopen.infra.base.player;

public final class VideoThumbInfo {

    /**
     * download success
     */
    private static final int DOWNLOAD_SUCCESS = 2;

    /**
     * download fail
     */
    private static final int DOWNLOAD_FAIL = 3;

    /**
     * 缩略图数量
     */
    private Integer imgNum;

    /**
     * 缩略图list的总长度（缩略图全宽）
     */
    private Integer imgSizeX;

    /**
     * 缩略图list的总高度
     */
    private Integer imgSizeY;

    /**
     * 缩略图一行有多少张小图
     */
    private Integer imgLenX;

    /**
     * 缩略图一列有多少张小图
     */
    private Integer imgLenY;

    /**
     * 缩略图urlList
     */
    private String imgUrl;

    /**
     * 每个缩略图的间隔时间，单位ms
     */
    private Integer interval;

    /**
     * 日志用
     */
    private String aid;

    // 0: idle
    @PlayerConst.ThumbDownloadState
    private Integer downloadState = 0;

    public final Integer getImgNum() {
        return imgNum;
    }

    public final void setImgNum(final Integer imgNum) {
        this.imgNum = imgNum;
    }

    public final Integer getImgSizeX() {
        return imgSizeX;
    }

    public final void setImgSizeX(final Integer imgSizeX) {
        this.imgSizeX = imgSizeX;
    }

    public final Integer getImgSizeY() {
        return imgSizeY;
    }

    public final void setImgSizeY(final Integer imgSizeY) {
        this.imgSizeY = imgSizeY;
    }

    public final Integer getImgLenX() {
        return imgLenX;
    }

    public final void setImgLenX(final Integer imgLenX) {
        this.imgLenX = imgLenX;
    }

    public final Integer getImgLenY() {
        return imgLenY;
    }

    public final void setImgLenY(final Integer imgLenY) {
        this.imgLenY = imgLenY;
    }

    public final String getImgUrl() {
        return imgUrl;
    }

    public final void setImgUrl(final String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public final Integer getInterval() {
        return interval;
    }

    public final void setInterval(final Integer interval) {
        this.interval = interval;
    }

    public final String getAid() {
        return aid;
    }

    public final void setAid(final String aid) {
        this.aid = aid;
    }

    public final Integer getDownloadState() {
        return downloadState;
    }

    /**
     * Accepts null, in which case both isDownloadSuccess and canDownload report false.
     */
    public final void setDownloadState(final Integer downloadState) {
        this.downloadState = downloadState;
    }

    /**
     * True only when the state equals 2; the null check comes first because comparing a null
     * Integer with an int would unbox it and throw.
     */
    public final boolean isDownloadSuccess() {
        return downloadState != null && downloadState == DOWNLOAD_SUCCESS;
    }

    /**
     * Allows a fetch when idle (0) or after a failure (3), so a failed download can be retried; 2,
     * null or any other value such as 1 returns false.
     */
    public final boolean canDownload() {
        return (downloadState != null && downloadState == 0)
            || (downloadState != null && downloadState == DOWNLOAD_FAIL);
    }

}
