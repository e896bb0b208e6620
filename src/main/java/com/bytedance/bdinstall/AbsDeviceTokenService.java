/*
 * Builds request headers from a device token that subclasses supply.
 */
package com.bytedance.bdinstall;

import java.util.HashMap;
import java.util.Map;

abstract class AbsDeviceTokenService implements DeviceTokenService {

    protected abstract String getDeviceToken();

    @Override
    public Map<String, String> getRequestHeader() {
        String deviceToken = getDeviceToken();
        Map<String, String> headers = new HashMap<>();
        // A null token becomes an empty value, so the header is always present.
        headers.put("x-tt-dt", deviceToken == null ? "" : deviceToken);
        return headers;
    }
}
