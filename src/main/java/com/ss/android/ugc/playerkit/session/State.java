package com.ss.android.ugc.playerkit.session;

/**
 * The play state a bitrate selector is created for. SimKit passes none (null), so the factories
 * build their selector from the settings alone.
 */
public class State {
}
