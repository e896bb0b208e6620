package com.ss.android.ugc.aweme.simkit.config.player

/**
 * How SimKit builds a player's underlying sim player.
 */
class PlayerParams {
    /** Run the v3 player on a single thread. */
    var isSingleThreadModeV3: Boolean = false

    var isSuperResolutionEnabled: Boolean = false
}
