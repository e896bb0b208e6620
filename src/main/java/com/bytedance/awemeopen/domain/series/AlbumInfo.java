/*
 * Gson-mapped description of an album: its id, title, tags, cover images, sequence counts, and a
 * map from Long keys to AlbumControl entries. Besides the plain accessors, getPortraitCoverUrl
 * scans the cover list to pick one image url. Title starts as an empty string, so it is non-null
 * unless the JSON or a setter sets it to null. The lists and the map stay null when their keys are
 * missing.
 */
package com.bytedance.awemeopen.domain.series;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;

public final class AlbumInfo implements Cloneable {

    @SerializedName("AlbumId")
    private long albumId;
    /**
     * Gson builds this map from a JSON object, converting each key to a Long and each value to a
     * full AlbumControl.
     */
    @SerializedName("AlbumControlMap")
    private HashMap<Long, AlbumControl> albumControlMap;
    @SerializedName("AlbumTagList")
    private List<AlbumTag> albumTagList;
    @SerializedName("Title")
    private String title = "";
    @SerializedName("CoverInfoList")
    private List<PhotoInfo> coverInfoList;
    @SerializedName("DisplayForbidden")
    private int displayForbidden;
    @SerializedName("SeqsCount")
    private int seqsCount;
    @SerializedName("LatestSeqsCount")
    private int latestSeqsCount;

    /**
     * Makes a shallow copy. The clone shares the same map and lists as the original, so changing
     * an element through either one shows in both.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }


    public final HashMap<Long, AlbumControl> getAlbumControlMap() {
        return this.albumControlMap;
    }

    public final long getAlbumId() {
        return this.albumId;
    }

    public final List<AlbumTag> getAlbumTagList() {
        return this.albumTagList;
    }

    public final List<PhotoInfo> getCoverInfoList() {
        return this.coverInfoList;
    }

    public final int getDisplayForbidden() {
        return this.displayForbidden;
    }

    public final int getLatestSeqsCount() {
        return this.latestSeqsCount;
    }

    // Url of the first cover with style 2 (portrait), or "" if there is none
    public final String getPortraitCoverUrl() {
        // A null list yields the empty string. Otherwise the first match in list order wins: with
        // covers of style 1, then 2, then 2, the url of the second entry is returned.
        List<PhotoInfo> coverInfoList = this.coverInfoList;
        if (coverInfoList != null) {
            for (PhotoInfo photoInfo : coverInfoList) {
                if (photoInfo.getStyle() == 2) {
                    return photoInfo.getUrl();
                }
            }
        }

        return "";
    }

    public final int getSeqsCount() {
        return this.seqsCount;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setAlbumControlMap(HashMap<Long, AlbumControl> albumControlMap) {
        this.albumControlMap = albumControlMap;
    }

    public final void setAlbumId(long albumId) {
        this.albumId = albumId;
    }

    public final void setAlbumTagList(List<AlbumTag> albumTagList) {
        this.albumTagList = albumTagList;
    }

    public final void setCoverInfoList(List<PhotoInfo> coverInfoList) {
        this.coverInfoList = coverInfoList;
    }

    public final void setDisplayForbidden(int displayForbidden) {
        this.displayForbidden = displayForbidden;
    }

    public final void setLatestSeqsCount(int latestSeqsCount) {
        this.latestSeqsCount = latestSeqsCount;
    }

    public final void setSeqsCount(int seqsCount) {
        this.seqsCount = seqsCount;
    }

    public final void setTitle(String title) {
        this.title = title;
    }
}
