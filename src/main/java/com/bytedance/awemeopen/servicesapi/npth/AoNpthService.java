package com.bytedance.awemeopen.servicesapi.npth;

import com.bytedance.bdp.bdpbase.service.IBdpService;

import java.util.Map;

/**
 * Crash reporting: user data and tags attached to crash reports, crash callbacks, the log
 * collector and SDK registration.
 */
public interface AoNpthService extends IBdpService {
    void addAttachUserData(Map<? extends String, ? extends String> attachUserData);

    void addCrashCallback(AoCrashCallback crashCallback);

    void addTags(Map<? extends String, ? extends String> tagMap);

    void enableALogCollector(String collectorTag, AoALogCrashObserver aLogCrashObserver);

    void registerSdk(int aid, String sdkVersion);

    void updateParams(Map<String, Object> params);
}
