package com.bytedance.awemeopen.infra.base.event;

import org.json.JSONObject;

/**
 * Supplies a set of event params; AoEvent merges the providers it is built with.
 */
public interface ParamsProvider {
    JSONObject getParams();
}
