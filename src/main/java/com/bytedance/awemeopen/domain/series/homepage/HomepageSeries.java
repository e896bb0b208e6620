/*
 * Mutable holder for one entry of a series homepage list: the type says whether the entry is a
 * title, a series or a divider, and the title, model name and OpenAlbumInfo fields carry its
 * content. Every field starts null and changes only through its setter.
 */
package com.bytedance.awemeopen.domain.series.homepage;

import com.bytedance.awemeopen.domain.series.OpenAlbumInfo;

public final class HomepageSeries {

    private String modelName;

    private OpenAlbumInfo openAlbumInfo;

    private String title;

    private SeriesHomepageType type;

    public final String getModelName() {
        return this.modelName;
    }

    public final OpenAlbumInfo getOpenAlbumInfo() {
        return this.openAlbumInfo;
    }

    public final String getTitle() {
        return this.title;
    }

    public final SeriesHomepageType getType() {
        return this.type;
    }

    public final void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public final void setOpenAlbumInfo(OpenAlbumInfo openAlbumInfo) {
        this.openAlbumInfo = openAlbumInfo;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setType(SeriesHomepageType type) {
        this.type = type;
    }

    /**
     * Kinds of homepage entry. Each kind is paired with a fixed integer code from 1 to 3, which
     * getValue returns.
     */
    public enum SeriesHomepageType {
        TYPE_TITLE(1),
        TYPE_SERIES(2),
        TYPE_DIVIDER(3);

        private final int value;

        private SeriesHomepageType(int value) {
            this.value = value;
        }

        public final int getValue() {
            return this.value;
        }
    }
}
