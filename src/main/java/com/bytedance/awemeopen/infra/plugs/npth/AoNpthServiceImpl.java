/*
 * Adapts Npth crash reporting to the AoNpthService interface. User data and crash callbacks are
 * wrapped in anonymous Npth listeners registered for all crash types, while tags and parameters go
 * straight through. The class keeps no fields, so all state lives in Npth and CommonParams.
 */
package com.bytedance.awemeopen.infra.plugs.npth;

import com.bytedance.awemeopen.servicesapi.npth.AoALogCrashObserver;
import com.bytedance.awemeopen.servicesapi.npth.AoCrashCallback;
import com.bytedance.awemeopen.servicesapi.npth.AoNpthService;
import com.bytedance.bdp.bdpbase.annotation.BdpServiceImpl;
import com.bytedance.crash.AttachUserData;
import com.bytedance.crash.CrashType;
import com.bytedance.crash.ICrashCallback;
import com.bytedance.crash.Npth;
import com.bytedance.crash.alog.DefaultAlogUploadStrategy;
import com.bytedance.crash.alog.IALogCrashObserver;
import com.bytedance.crash.runtime.CommonParams;

import java.util.Map;

/**
 * 基于Npth的实现
 */
@BdpServiceImpl(desc = "", priority = -9, services = AoNpthService.class, owner = "dev.owner", title = "基于Npth")
public class AoNpthServiceImpl implements AoNpthService {
    @Override
    public void addAttachUserData(Map<? extends String, ? extends String> attachUserData) {
        // A null or empty map returns early and registers nothing with Npth.
        if (attachUserData == null || attachUserData.isEmpty()) {
            return;
        }
        Npth.addAttachUserData(new AttachUserData() {
            @Override
            public Map<? extends String, ? extends String> getUserData(CrashType crashType) {
                // Returns the captured map itself for every crash type, so later changes to that
                // map show up in data read afterwards.
                return attachUserData;
            }
        }, CrashType.ALL);
    }

    @Override
    public void addCrashCallback(AoCrashCallback crashCallback) {
        Npth.registerCrashCallback(new ICrashCallback() {
            @Override
            public void onCrash(CrashType crashType, String crashFilePath, Thread thread) {
                // The wrapper is registered even when crashCallback is null and then ignores
                // crashes; the crash type reaches the caller only as its string form.
                if (crashCallback != null) {
                    crashCallback.onCrash(crashType.toString(), crashFilePath, thread);
                }
            }

        }, CrashType.ALL);
    }

    @Override
    public void addTags(Map<? extends String, ? extends String> tagMap) {
        Npth.addTags(tagMap);
    }

    @Override
    public void enableALogCollector(String collectorTag, AoALogCrashObserver aLogCrashObserver) {
        Npth.enableALogCollector(collectorTag, new IALogCrashObserver() {
            @Override
            public void flushAlogDataToFile() {
                // aLogCrashObserver must be non-null, since it is dereferenced each time Npth asks
                // for a flush.
                aLogCrashObserver.flushAlogDataToFile();
            }
        }, new DefaultAlogUploadStrategy());
    }

    @Override
    public void registerSdk(int aid, String sdkVersion) {
        // 注册失败时忽略异常
        try {
            // Any Throwable, errors included, is caught and dropped, so the caller gets no sign
            // that registration failed.
            Npth.registerSdk(aid, sdkVersion);
        } catch (Throwable ignore) {
        }
    }

    @Override
    public void updateParams(Map<String, Object> params) {
        CommonParams.setMPParams(params);
    }
}
