package com.ss.android.ugc.aweme.simkit.api;

/**
 * Which version of the dimension config picker to use.
 */
public interface IDimensionPickConfig {
    default int getVersion() {
        return DimensionPickUtils.getDefaultDimensionPick(this);
    }
}
