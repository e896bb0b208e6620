// Stand-in for the closed TTVideoEngine SDK's network RTT level listener.
package com.ss.ttvideoengine.info;

public interface networkRTTLevelListener {
    void onNetworkRTTLevelChanged(int level);
}
