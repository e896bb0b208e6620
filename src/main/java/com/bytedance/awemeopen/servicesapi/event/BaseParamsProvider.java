package com.bytedance.awemeopen.servicesapi.event;

import org.json.JSONObject;

/**
 * The host's common event params, as AoEventService hands them to the SDK.
 */
public interface BaseParamsProvider {
    JSONObject getParams();
}
