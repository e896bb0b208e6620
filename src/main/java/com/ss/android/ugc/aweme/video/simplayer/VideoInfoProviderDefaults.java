/*
 * Static fallbacks for IVideoInfoProvider. execCommandDefault returns the command's own default
 * result tagged with a message, getDefaultInfo gives -1.0f for any id, and getDefaultProgressThumb
 * gives null.
 */
package com.ss.android.ugc.aweme.video.simplayer;

import android.graphics.Bitmap;

import com.ss.android.ugc.aweme.player.sdk.api.PlayerCommand;

public final class VideoInfoProviderDefaults {
    public static <T> T execCommandDefault(ISimPlayer.IVideoInfoProvider provider, PlayerCommand<T> cmd) {
        return cmd.getDefResult("IVideoInfoProvider: has not override execCommand");
    }

    public static float getDefaultInfo(ISimPlayer.IVideoInfoProvider provider, int id) {
        return -1.0f;
    }

    public static Bitmap getDefaultProgressThumb(ISimPlayer.IVideoInfoProvider provider, float progress) {
        return null;
    }
}
