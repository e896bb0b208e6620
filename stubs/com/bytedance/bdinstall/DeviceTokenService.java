// Stand-in for the closed device-register (bdinstall) SDK: headers that carry the device token.
package com.bytedance.bdinstall;

import java.util.Map;

public interface DeviceTokenService {
    Map<String, String> getRequestHeader();
}
