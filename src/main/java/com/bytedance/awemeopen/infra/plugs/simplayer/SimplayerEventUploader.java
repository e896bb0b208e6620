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
    public void d(String msg) {
    }

    @Override
    public void d(String tag, JSONObject log) {
    }

    @Override
    public void e(String tag, String msg) {
    }

    @Override
    public void e(String tag, JSONObject log) {
    }

    @Override
    public void ensureNotReachHere(Throwable throwable) {
    }

    @Override
    public void ensureNotReachHere(Throwable throwable, String msg) {
    }

    @Override
    public void i(String tag, JSONObject log) {
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public void monitorCommonLog(String type, String subType, JSONObject log) {
    }

    @Override
    public void monitorCommonLog(String type, JSONObject log) {
    }

    @Override
    public void monitorEvent(String event, JSONObject category, JSONObject metric, JSONObject extra) {
    }

    @Override
    public void monitorStatusRate(String event, int status, JSONObject extra) {
    }

    @Override
    public void onEvent(String category, String tag, long value) {
    }

    @Override
    public void onEvent(String category, String tag, String label) {
    }

    /**
     * Only when both the name and the payload are non-null is
     * it sent through AoEventService; the other onEvent overloads never reach it.
     */
    @Override
    public void onEvent(String event, JSONObject params) {
        if (params != null && event != null) {
            AoEventService aoEventService = BdpManager.getInst().getService(AoEventService.class);
            aoEventService.sendEventV3(event, params, null);
        }
    }

    /**
     * Misc logs follow the same rule as onEvent: AoEventService
     * gets them only when both type and log are non-null.
     */
    @Override
    public void recordMiscLog(Context context, String type, JSONObject log) {
        if (type != null && log != null) {
            AoEventService aoEventService = BdpManager.getInst().getService(AoEventService.class);
            aoEventService.sendEventV3(type, log, null);
        }
    }

    @Override
    public void v(String tag, JSONObject log) {
    }

    @Override
    public void w(String tag, JSONObject log) {
    }
}
