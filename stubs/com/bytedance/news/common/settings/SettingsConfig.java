// Stand-in for the closed news settings SDK: where and how often settings are fetched.
package com.bytedance.news.common.settings;

import android.content.Context;

import com.bytedance.news.common.settings.api.RequestService;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class SettingsConfig {
    private final Context context;
    private final RequestService requestService;
    private final Executor executor;
    private final long updateInterval;
    private final long retryInterval;
    private final int updateVersionCode;
    private String id = "";

    public SettingsConfig(Context context, RequestService requestService, Executor executor, long updateInterval,
                          long retryInterval, int updateVersionCode) {
        this.context = context;
        this.requestService = requestService;
        this.executor = executor == null ? Executors.newSingleThreadExecutor() : executor;
        this.updateInterval = updateInterval;
        this.retryInterval = retryInterval;
        this.updateVersionCode = updateVersionCode;
    }

    public Context getContext() { return context; }

    public RequestService getRequestService() { return requestService; }

    public Executor getExecutor() { return executor; }

    public long getUpdateInterval() { return updateInterval; }

    public long getRetryInterval() { return retryInterval; }

    public int getUpdateVersionCode() { return updateVersionCode; }

    public String getId() { return id; }

    public void setId(String id) { this.id = id == null ? "" : id; }
}
