/*
 * Gson model for an image attached to a comment, holding a cropped and an original UrlModel. It
 * also carries an upload progress value that is not part of the JSON or the serialized form.
 */
package com.bytedance.awemeopen.bizmodels.comment;

import com.google.gson.annotations.SerializedName;

import com.bytedance.awemeopen.bizmodels.feed.base.UrlModel;

import java.io.Serializable;

public final class CommentImageStruct implements Serializable {
    @SerializedName("crop_url")
    private UrlModel cropUrl;

    @SerializedName("origin_url")
    private UrlModel originUrl;

    //for ui, not part of data model
    private transient int uploadProgress = 100;

    public final UrlModel getCropUrl() {
        return this.cropUrl;
    }

    public final UrlModel getOriginUrl() {
        return this.originUrl;
    }

    /**
     * uploadProgress is transient, so Gson and Java serialization both skip it. A newly
     * constructed object starts at 100, but after Java deserialization the field is 0, because the
     * constructor does not run for a Serializable class.
     */
    public final int getUploadProgress() {
        return this.uploadProgress;
    }

    public final void setCropUrl(UrlModel urlModel) {
        this.cropUrl = urlModel;
    }

    public final void setOriginUrl(UrlModel urlModel) {
        this.originUrl = urlModel;
    }

    public final void setUploadProgress(int uploadProgress) {
        this.uploadProgress = uploadProgress;
    }
}
