/*
 * Three distinct int options for which playlist items are allowed, with values 0, 1 and 2. The
 * private constructor leaves INSTANCE as the only object.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.listen.controllers.playlist;

public final class PlaylistTypesAllow {
    public static final int ALLOW_MIX_ITEM = 0x2;
    public static final PlaylistTypesAllow INSTANCE = new PlaylistTypesAllow();
    public static final int ALLOW_NORMAL_AND_ENTRY = 0;
    public static final int ALLOW_ONLY_NORMAL = 1;

    private PlaylistTypesAllow() {
    }
}
