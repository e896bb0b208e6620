package com.bytedance.awemeopen.domain.series;

import b5.c_2;

/**
 * Every field is a long, so the copy from super.clone() shares nothing with the original and needs
 * no deep copy.
 */
public final class AlbumControl implements Cloneable {

    /**
     * The annotation keys are capitalized, unlike the snake_case keys on the response wrappers;
     * keep them exactly as they are.
     */
    @c_2("AlbumId")
    private long albumId;
    @c_2("AppId")
    private long appId;
    @c_2("DisplayControl")
    private long displayControl;
    @c_2("DisplayForbidden")
    private long displayForbidden;
    @c_2("InteractionControl")
    private long interactionControl;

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
