/*
 * Gson-mapped album tag with a numeric id, a name and an attribute string. The id is 0 and both
 * strings are null when their keys are missing.
 */
package com.bytedance.awemeopen.domain.series;

import com.google.gson.annotations.SerializedName;

public final class AlbumTag implements Cloneable {

    @SerializedName("Id")
    private long id;
    @SerializedName("TagName")
    private String tagName;
    @SerializedName("Attribute")
    private String attribute;

    /**
     * Makes a shallow copy. The two strings are shared but immutable, so the copy is independent
     * of the original.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }


    public final String getAttribute() {
        return this.attribute;
    }

    public final long getId() {
        return this.id;
    }

    public final String getTagName() {
        return this.tagName;
    }

    public final void setAttribute(String attribute) {
        this.attribute = attribute;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final void setTagName(String tagName) {
        this.tagName = tagName;
    }
}
