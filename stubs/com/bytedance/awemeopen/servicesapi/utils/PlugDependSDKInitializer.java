// Stand-in for the content SDK's servicesapi.utils hook (no file of that package is in the sources): a plug's set-up of the SDK it depends on.
package com.bytedance.awemeopen.servicesapi.utils;

public interface PlugDependSDKInitializer {
    /**
     * Starts the SDK the plug depends on; debug turns on its debug output.
     */
    void initDepSDK(boolean debug);
}
