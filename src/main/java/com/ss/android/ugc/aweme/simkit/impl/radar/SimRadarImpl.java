package com.ss.android.ugc.aweme.simkit.impl.radar;

import com.ss.android.ugc.aweme.simkit.api.ISimRadar;

/**
 * The radar of the SimKit service; tracing itself goes through SimRadar.
 */
public class SimRadarImpl implements ISimRadar {
}
