// Stand-in for the closed TTVideoEngine SDK's network RTT level listener.
package com.ss.ttvideoengine.info;

public interface networkRTTLevelListener {
    default void onNetworkRTTLevelChanged(int level) {
    }

    /** The app's current network round-trip time in ms (-1 unknown). */
    default int getNetworkRTTMs() {
        return -1;
    }

    /** The app's current network type, logged with the level. */
    default int onNetworkLog() {
        return -1;
    }
}
