package com.ss.android.ugc.aweme.simkit;

/**
 * Old entry points of the SimKit service kept for hosts that still use them.
 */
public interface ILegacy {
}
