package com.bytedance.awemeopen.infra.base.player

/**
 * The states a player goes through, as the SDK tracks them.
 */
enum class PlayState {
    STATE_RESET,
    STATE_PREPARE,
    STATE_PREPARED,
    STATE_START,
    STATE_RESUME,
    STATE_PAUSE,
    STATE_STOP,
    STATE_RELEASE
}
