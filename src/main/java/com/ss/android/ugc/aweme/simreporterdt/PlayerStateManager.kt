package com.ss.android.ugc.aweme.simreporterdt

/**
 * The player state a reported session is in, as the session prints it.
 */
class PlayerStateManager {
    override fun toString(): String {
        return "psm ${Integer.toHexString(hashCode())}"
    }
}
