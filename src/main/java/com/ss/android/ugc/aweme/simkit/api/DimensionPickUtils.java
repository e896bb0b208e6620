/*
 * Returns a fixed default dimension pick of 1 for any config, including null.
 */
package com.ss.android.ugc.aweme.simkit.api;

public final class DimensionPickUtils {

    public static int getDefaultDimensionPick(IDimensionPickConfig dimensionPick) {
        return 1;
    }
}
