/*
 * Answers surface-view support queries, returning false for every creator.
 */
package com.ss.android.ugc.playerkit.videoview;

public final class SurfaceViewSupport {
    public static boolean isSurfaceViewSupported(SurfaceViewCreator surfaceViewCreator) {
        return false;
    }
}
