/*
 * Callback interface that receives a pair of strings named did and iid.
 */
package com.bytedance.auto.lite.serviceapi.applog;

public interface AppLogDataCallback {
    void onReceive(String did, String iid);
}
