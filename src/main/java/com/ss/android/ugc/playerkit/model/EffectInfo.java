package com.ss.android.ugc.playerkit.model;

/**
 * A render effect to apply to the video (sharpen, colour); the effect's type and its parameters.
 */
public class EffectInfo {
    public int type;
    public android.os.Bundle params;
}
