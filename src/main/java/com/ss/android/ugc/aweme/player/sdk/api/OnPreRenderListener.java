package com.ss.android.ugc.aweme.player.sdk.api;

/**
 * Told about a play that is rendered ahead of being shown; a play request and the player options
 * carry it (see PreRenderListenerUtils).
 */
public interface OnPreRenderListener {
}
