/*
 * Static helpers that sit between callers and a super-resolution strategy: type and level queries,
 * bitrate selection, and the init, start, stop and release calls. None of them touches the
 * strategy or its other arguments. The two queries return 1, selection returns null, and the four
 * lifecycle methods have empty bodies, so calling them in any order, or with null, changes
 * nothing.
 */
package com.ss.android.ugc.aweme.simkit.api;

import com.ss.android.ugc.playerkit.simapicommon.model.SimVideoUrlModel;
import com.ss.android.ugc.playerkit.videoview.bean.WrapperedSelectedBitrate;

import java.util.List;

public final class SuperResolutionStrategyHelper {

    public static int getSuperResolutionType(ISuperResolutionStrategy strategy, 
                                             String vid, 
                                             boolean ignoreBitrateSR,  
                                             long bitrateDuration, int bitRate, String codecName, 
                                             float precentile, int superResType) {
        // The result is 1 for any video id, bitrate, codec, percentile or requested type;
        // getSuperResolutionLevel below behaves the same way.
        return 1;
    }

    public static int getSuperResolutionLevel(ISuperResolutionStrategy strategy,
                    String vid, boolean ignoreBitrateSR,
                    long bitrateDuration, int bitRate, String codecName,
                    float precentile, int superResType, int defaultVertical) {
        return 1;
    }

    /**
     * Returns null without calling the listener, so a caller gets no selected bitrate.
     */
    public static WrapperedSelectedBitrate selectBitrate(ISuperResolutionStrategy strategy,
            SimVideoUrlModel urlModel, List finalSelectableList,int type, boolean ignoreResLimit, 
            ISuperResolutionStrategy.BitrateSelectorListener bitrateSelectorListener) {
        return null;
    }

    public static void startSuperResolution(ISuperResolutionStrategy strategy ,
                                            String vid, 
                                            boolean ignoreSrThreshold, long duration, int superType) {

    }
    
    public static void initSuperResolution(ISuperResolutionStrategy iSuperResolutionStrategy) {
        
    }

    public static void stopSuperResolution(ISuperResolutionStrategy iSuperResolutionStrategy) {
        
    }

    public static void releaseSuperResolution(ISuperResolutionStrategy iSuperResolutionStrategy) {
        
    }
}
