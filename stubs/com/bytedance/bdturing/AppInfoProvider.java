// Stand-in for the closed captcha (BdTuring) SDK: the device ids the app hands to the SDK.
package com.bytedance.bdturing;

public interface AppInfoProvider {
    String getDeviceId();

    String getInstallId();

    String getOpenUDid();
}
