/*
 * Looks up the kit service by class name through ServiceManager and casts it to the inner
 * dispatcher interface.
 */
package com.ss.android.ugc.aweme.simkit;

import com.ss.android.ugc.aweme.playkit.common.ServiceManager;

public final class SimKitServiceProvider {

    public static IInnerServiceDispatcher getService() {
        return (IInnerServiceDispatcher) ServiceManager.getCompatService("com.ss.android.ugc.aweme.simkit.SimKitService");
    }
}
