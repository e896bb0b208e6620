package com.bytedance.awemeopen.domain.series;

import b5.c_2;

/**
 * Holds a long and two immutable Strings, so the shallow copy from super.clone() is already
 * independent of the original.
 */
public final class AlbumTag implements Cloneable {

    @c_2("Id")
    private long id;
    @c_2("TagName")
    private String tagName;
    @c_2("Attribute")
    private String attribute;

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
