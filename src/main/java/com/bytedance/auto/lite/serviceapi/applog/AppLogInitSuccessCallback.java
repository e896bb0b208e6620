/*
 * Callback interface with one no-argument method that signals successful initialisation.
 */
package com.bytedance.auto.lite.serviceapi.applog;

public interface AppLogInitSuccessCallback {
    void onSuccess();
}
