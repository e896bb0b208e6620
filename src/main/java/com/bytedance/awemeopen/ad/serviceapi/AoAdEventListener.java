package com.bytedance.awemeopen.ad.serviceapi;

import java.util.Map;

/**
 * Told of the host ad's events by name.
 */
public interface AoAdEventListener {
    void onAdEvent(String event, Map<String, Object> params);

    void onRawAdEvent(String event, Map<String, Object> params);
}
