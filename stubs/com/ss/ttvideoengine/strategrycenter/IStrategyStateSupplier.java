// Stand-in for the closed TTVideoEngine strategy center's state supplier.
package com.ss.ttvideoengine.strategrycenter;

import java.util.Map;

public interface IStrategyStateSupplier {
    /** The app's current network speed (KB/s). */
    default double getNetworkSpeed() {
        return 0;
    }

    default Map selectBitrate(StrategyMediaParam param) {
        return null;
    }

    default Map<String, Integer> selectBitrate(String mediaId, int mediaType) {
        return null;
    }

    default Map<String, Object> mediaInfo(String mediaId) {
        return null;
    }
}
