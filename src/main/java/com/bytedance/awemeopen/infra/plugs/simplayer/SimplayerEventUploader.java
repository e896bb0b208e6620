package com.bytedance.awemeopen.infra.plugs.simplayer;

import android.content.Context;

import com.bytedance.awemeopen.servicesapi.event.AoEventService;
import com.bytedance.bdp.bdpbase.manager.BdpManager;
import com.ss.android.ugc.playerkit.simapicommon.reporter.IReporter;

import org.json.JSONObject;

/**
 * 播放器埋点上报实现
 */
public final class SimplayerEventUploader implements IReporter {
    /**
     * The IReporter calls do nothing here (isEnabled gives false), except onEvent(String, JSONObject)
     * and recordMiscLog, which forward to AoEventService.
     */
    @Override
    public void d(String s) {
    }

    @Override
    public void d(String s, JSONObject jsonObject) {
    }

    @Override
    public void e(String s, String s1) {
    }

    @Override
    public void e(String s, JSONObject jsonObject) {
    }

    @Override
    public void ensureNotReachHere(Throwable throwable) {
    }

    @Override
    public void ensureNotReachHere(Throwable throwable, String s) {
    }

    @Override
    public void i(String s, JSONObject jsonObject) {
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public void monitorCommonLog(String s, String s1, JSONObject jsonObject) {
    }

    @Override
    public void monitorCommonLog(String s, JSONObject jsonObject) {
    }

    @Override
    public void monitorEvent(String s, JSONObject jsonObject, JSONObject jsonObject1, JSONObject jsonObject2) {
    }

    @Override
    public void monitorStatusRate(String s, int i, JSONObject jsonObject) {
    }

    @Override
    public void onEvent(String s, String s1, long l) {
    }

    @Override
    public void onEvent(String s, String s1, String s2) {
    }

    /**
     * Only when both the name and the payload are non-null is
     * it sent through AoEventService; the other onEvent overloads never reach it.
     */
    @Override
    public void onEvent(String s, JSONObject jsonObject) {
        if (jsonObject != null && s != null) {
            AoEventService aoEventService = BdpManager.getInst().getService(AoEventService.class);
            aoEventService.sendEventV3(s, jsonObject, null);
        }
    }

    /**
     * Misc logs follow the same rule as onEvent: AoEventService
     * gets them only when both s and jsonObject are non-null.
     */
    @Override
    public void recordMiscLog(Context context, String s, JSONObject jsonObject) {
        if (s != null && jsonObject != null) {
            AoEventService aoEventService = BdpManager.getInst().getService(AoEventService.class);
            aoEventService.sendEventV3(s, jsonObject, null);
        }
    }

    @Override
    public void v(String s, JSONObject jsonObject) {
    }

    @Override
    public void w(String s, JSONObject jsonObject) {
    }
}
