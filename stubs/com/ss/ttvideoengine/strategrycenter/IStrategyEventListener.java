// Stand-in for the closed TTVideoEngine strategy center's event listener.
package com.ss.ttvideoengine.strategrycenter;

import org.json.JSONObject;

public interface IStrategyEventListener {
    default void onEvent(String mediaId, int key, int value, String info) {
    }

    default void onCustomEvent(String category, String name, JSONObject info) {
    }
}
