/*
 * Holds the integer view types for playlist adapter rows, and a single instance that returns each
 * constant through a getter.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.listen.controllers.playlist.types;

public final class PlaylistTypes {

    public final static int TYPE_NORMAL = 0;
    public final static int TYPE_ENTRY = 1;
    public final static int TYPE_MIX_INNER = 2;

    /**
     * Only instance; the private constructor stops any other from being created.
     */
    public final static PlaylistTypes INSTANCE = new PlaylistTypes();

    private PlaylistTypes() {
    }

    public int getTYPE_NORMAL() {
        return TYPE_NORMAL;
    }

    public int getTYPE_ENTRY() {
        return TYPE_ENTRY;
    }

    public int getTYPE_MIX_INNER() {
        return TYPE_MIX_INNER;
    }
}
