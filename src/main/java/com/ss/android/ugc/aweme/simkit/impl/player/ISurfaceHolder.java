package com.ss.android.ugc.aweme.simkit.impl.player;

/**
 * What a play task renders on; the task only carries it for the code that runs the play.
 */
public interface ISurfaceHolder {
}
