/*
 * Gson-mapped record of control values for one album and app. It reads capitalised keys such as
 * AlbumId and DisplayControl. All five fields are longs and stay 0 when their key is missing from
 * the JSON.
 */
package com.bytedance.awemeopen.domain.series;

import com.google.gson.annotations.SerializedName;

public final class AlbumControl implements Cloneable {

    @SerializedName("AlbumId")
    private long albumId;
    @SerializedName("AppId")
    private long appId;
    @SerializedName("DisplayControl")
    private long displayControl;
    @SerializedName("DisplayForbidden")
    private long displayForbidden;
    @SerializedName("InteractionControl")
    private long interactionControl;

    /**
     * Makes a field-by-field copy through Object.clone. Every field is a primitive long, so the
     * copy shares no state with the original. Callers must cast the returned Object back to
     * AlbumControl.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }


    public final long getAlbumId() {
        return albumId;
    }

    public final long getAppId() {
        return appId;
    }

    public final long getDisplayControl() {
        return displayControl;
    }

    public final long getDisplayForbidden() {
        return displayForbidden;
    }

    public final long getInteractionControl() {
        return interactionControl;
    }

    public final void setAlbumId(long albumId) {
        this.albumId = albumId;
    }

    public final void setAppId(long appId) {
        this.appId = appId;
    }

    public final void setDisplayControl(long displayControl) {
        this.displayControl = displayControl;
    }

    public final void setDisplayForbidden(long displayForbidden) {
        this.displayForbidden = displayForbidden;
    }

    public final void setInteractionControl(long interactionControl) {
        this.interactionControl = interactionControl;
    }
}
