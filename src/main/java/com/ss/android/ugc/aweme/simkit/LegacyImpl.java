package com.ss.android.ugc.aweme.simkit;

/**
 * The SimKit service's legacy entry points.
 */
public class LegacyImpl implements ILegacy {
}
