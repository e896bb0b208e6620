/*
 * Builds every player as a TTPlayer from a PlayerConfig, passing on its context, both option sets
 * and the config itself.
 */
package com.ss.android.ugc.aweme.player.sdk.factory;

import com.ss.android.ugc.aweme.player.sdk.api.IPlayer;
import com.ss.android.ugc.aweme.player.sdk.impl.TTPlayer;
import com.ss.android.ugc.playerkit.model.PlayerConfig;

public class PlayerFactory {
    public static IPlayer create(PlayerConfig playerConfig) {
        // Hardware decoding follows the config flag, but a TT_HARDWARE type forces it on even when
        // the flag is false.
        boolean available = playerConfig.isHardwareCode();
        if (playerConfig.getType() == PlayerConfig.Type.TT_HARDWARE) {
            available = true;
        }
        return new TTPlayer(playerConfig.getContext(), available, playerConfig.getOptions(), playerConfig.getObjectOptions(), playerConfig);
    }
}
