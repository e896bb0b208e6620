// Stand-in for the closed AppLog middleware: lets a module add fields to the custom part of the AppLog header.
package com.service.middleware.applog;

import org.json.JSONObject;

public interface HeaderCustomCallback {
    void updateHeader(JSONObject headerCustom);
}
