/*
 * Gson-mapped channel with an id, a title, and the OpenAlbumInfo list found under series_info. A
 * home page response holds a list of these channels.
 */
package com.bytedance.awemeopen.domain.series;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class ChannelInfo implements Cloneable {

    /**
     * channelId is a boxed Integer, so it is null rather than 0 when the key is missing. Callers
     * that unbox it must check for null first.
     */
    @SerializedName("channelId")
    private Integer channelId;

    @SerializedName("title")
    private String title;

    @SerializedName("series_info")
    private List<OpenAlbumInfo> openAlbumInfo;

    /**
     * Makes a shallow copy; the album list is shared with the original.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }


    public final Integer getChannelId() {
        return this.channelId;
    }

    public final List<OpenAlbumInfo> getOpenAlbumInfo() {
        return openAlbumInfo;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setChannelId(Integer channelId) {
        this.channelId = channelId;
    }

    public final void setOpenAlbumInfo(List<OpenAlbumInfo> openAlbumInfo) {
        this.openAlbumInfo = openAlbumInfo;
    }

    public final void setTitle(String title) {
        this.title = title;
    }
}
