package com.ss.android.ugc.aweme.simkit.impl.player;

import com.ss.android.ugc.aweme.simkit.api.IPlayListener;

/**
 * A play listener that ignores every event; subclasses override the ones they want.
 */
public abstract class PlayerListenerAdapter implements IPlayListener {
}
