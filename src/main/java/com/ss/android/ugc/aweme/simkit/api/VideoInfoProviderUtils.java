/*
 * Default answers for a video info provider: the command's own default result, or -1 for any info
 * type.
 */
package com.ss.android.ugc.aweme.simkit.api;

import com.ss.android.ugc.aweme.player.sdk.api.PlayerCommand;

public final class VideoInfoProviderUtils {

    /**
     * Hands the command a fixed message and returns whatever getDefResult yields; a null command
     * throws NullPointerException.
     */
    public static Object getDefaultCommandResult(IPlayer.IVideoInfoProvider receiver, PlayerCommand playerCommand) {
        return playerCommand.getDefResult("IPlayer: has not override execCommand");
    }

    public static float getDefaultVideoInfoValue(IPlayer.IVideoInfoProvider receiver, int infoType) {
        return -1f;
    }
}
