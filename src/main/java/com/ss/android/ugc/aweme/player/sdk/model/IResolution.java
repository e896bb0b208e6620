package com.ss.android.ugc.aweme.player.sdk.model;

/**
 * The player SDK's own resolution values; ResolutionUtil maps each one to and from the engine's
 * Resolution.
 */
public enum IResolution {
    Undefine,
    Standard,
    High,
    SuperHigh,
    ExtremelyHigh,
    FourK,
    HDR,
    Auto,
    L_Standard,
    H_High,
    TwoK,
    ExtremelyHigh_50F,
    ExtremelyHigh_60F,
    TwoK_50F,
    TwoK_60F,
    FourK_50F,
    FourK_60F,
    ExtremelyHigh_120F,
    TwoK_120F,
    FourK_120F
}
