/*
 * Builds the ISimplifyPlayer for a given player type, picking the implementation from a global
 * architecture-version setting instead of from the caller.
 */
package com.ss.android.ugc.aweme.video

import com.ss.android.ugc.aweme.player.sdk.api.ISimplifyPlayer
import com.ss.android.ugc.aweme.player.sdk.impl.SimplifyAsyncPlayer
import com.ss.android.ugc.aweme.player.sdk.impl.SimplifyPlayerImpl
import com.ss.android.ugc.aweme.player.sdk.v3.SimplifyAsyncPlayerV3
import com.ss.android.ugc.aweme.video.config.SimPlayerConfigCenter
import com.ss.android.ugc.playerkit.exp.PlayerSettingCenter
import com.ss.android.ugc.playerkit.model.PlayerConfig

object SimplifyPlayerCreator {

    fun createInstanceV1(playerType: PlayerConfig.Type): ISimplifyPlayer {
        // Only version 3 selects SimplifyAsyncPlayerV3, which also gets the play-session config
        // read with false; any other value wraps a SimplifyPlayerImpl in SimplifyAsyncPlayer.
        return if (PlayerSettingCenter.SIM_PLAYER_ARCH_VERSION == 3) {
            SimplifyAsyncPlayerV3(
                playerType,
                SimPlayerConfigCenter.instance().playerConfig()
                    .getISimPlayerPlaySessionConfig(false)
            )
        } else {
            SimplifyAsyncPlayer(SimplifyPlayerImpl(playerType))
        }
    }
}
