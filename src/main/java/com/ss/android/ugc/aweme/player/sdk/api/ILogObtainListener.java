package com.ss.android.ugc.aweme.player.sdk.api;

/**
 * Asked for the player's log of a play when a report needs it.
 */
public interface ILogObtainListener {
}
