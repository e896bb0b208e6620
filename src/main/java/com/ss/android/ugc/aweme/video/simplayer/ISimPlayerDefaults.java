/*
 * Static fallbacks for ISimPlayer, each taking the player as its first argument. The event hooks,
 * listener setters and value setters have empty bodies and ignore every argument, so calling them
 * changes no state. Only execCommandDefault and getDefaultString return values.
 */
package com.ss.android.ugc.aweme.video.simplayer;

import android.os.Bundle;

import com.ss.android.ugc.aweme.player.sdk.api.IAudioInfoListener;
import com.ss.android.ugc.aweme.player.sdk.api.IAudioProcessorListener;
import com.ss.android.ugc.aweme.player.sdk.api.ISubInfoListener;
import com.ss.android.ugc.aweme.player.sdk.api.PlayerCommand;

import org.json.JSONObject;

public final class ISimPlayerDefaults {
    @Deprecated
    public static void onPlayerDeprecated(ISimPlayer player) {
    }

    public static void onPlayerJsonEvent(ISimPlayer player, int key, JSONObject jsonObj) {
    }

    public static void notifyBundleEvent(ISimPlayer player, boolean success, Bundle bundle) {
    }

    public static void notifyIntBundle(ISimPlayer player, int key, Bundle bundle) {
    }

    public static void notifyInfoBundle(ISimPlayer player, Bundle bundle) {
    }

    public static void onPlayerRelease(ISimPlayer player) {
    }

    /**
     * Does not run the command; it asks the command for its own default result and passes a
     * message naming ISimPlayer, so the fallback can be traced.
     */
    public static <T> T execCommandDefault(ISimPlayer player, PlayerCommand<T> cmd) {
        return cmd.getDefResult("ISimPlayer: has not override execCommand");
    }

    /**
     * Returns an empty string for any id, never null.
     */
    public static String getDefaultString(ISimPlayer player, int id) {
        return "";
    }

    public static void setAudioProcessorListener(ISimPlayer player, IAudioProcessorListener audioProcessorListener) {
    }

    public static void setAudioInfoListener(ISimPlayer player, IAudioInfoListener audioInfoListener) {
    }

    public static void setSubInfoListener(ISimPlayer player, ISubInfoListener subInfoListener) {
    }

    public static void setPlayerIntValue(ISimPlayer player, int watermarkId) {
    }

    public static void setPlayerFlag(ISimPlayer player, boolean isMosaic) {
    }

    public static void setPlayerMaxValue(ISimPlayer player, int maxResolution) {
    }
}
