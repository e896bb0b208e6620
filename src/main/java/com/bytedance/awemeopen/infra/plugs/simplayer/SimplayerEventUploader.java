package com.bytedance.awemeopen.infra.plugs.simplayer;

import android.content.Context;

import com.bytedance.awemeopen.servicesapi.event.AoEventService;
import com.bytedance.bdp.bdpbase.manager.BdpManager;
import com.ss.android.ugc.playerkit.simapicommon.reporter.IReporter;

import reporter.ReporterEventHelper;
import reporter.ReporterLogHelper;
import reporter.ReporterMiscLogHelper;
import reporter.ReporterMonitorHelper;

import org.json.JSONObject;

/**
 * 播放器埋点上报实现
 */
public final class SimplayerEventUploader implements IReporter {
    /**
     * Every IReporter call is passed to the matching reporter helper with this instance.
     */
    @Override
    public void d(String s) {
        ReporterLogHelper.d(this, s);
    }

    @Override
    public void d(String s, JSONObject jsonObject) {
        ReporterLogHelper.d(this, s, jsonObject);
    }

    @Override
    public void e(String s, String s1) {
        ReporterLogHelper.e(this, s, s1);
    }

    @Override
    public void e(String s, JSONObject jsonObject) {
        ReporterLogHelper.e(this, s, jsonObject);
    }

    @Override
    public void ensureNotReachHere(Throwable throwable) {
        ReporterMonitorHelper.ensureNotReachHere(this, throwable);
    }

    @Override
    public void ensureNotReachHere(Throwable throwable, String s) {
        ReporterMonitorHelper.ensureNotReachHere(this, throwable, s);
    }

    @Override
    public void i(String s, JSONObject jsonObject) {
        ReporterLogHelper.i(this, s, jsonObject);
    }

    @Override
    public boolean isEnabled() {
        return ReporterLogHelper.isEnabled(this);
    }

    @Override
    public void monitorCommonLog(String s, String s1, JSONObject jsonObject) {
        ReporterMonitorHelper.monitorCommonLog(this, s, s1, jsonObject);
    }

    @Override
    public void monitorCommonLog(String s, JSONObject jsonObject) {
        ReporterMonitorHelper.monitorCommonLog(this, s, jsonObject);
    }

    @Override
    public void monitorEvent(String s, JSONObject jsonObject, JSONObject jsonObject1, JSONObject jsonObject2) {
        ReporterMonitorHelper.monitorEvent(this, s, jsonObject, jsonObject1, jsonObject2);
    }

    @Override
    public void monitorStatusRate(String s, int i, JSONObject jsonObject) {
        ReporterMonitorHelper.monitorStatusRate(this, s, i, jsonObject);
    }

    @Override
    public void onEvent(String s, String s1, long l) {
        ReporterEventHelper.onEvent(this, s, s1, l);
    }

    @Override
    public void onEvent(String s, String s1, String s2) {
        ReporterEventHelper.onEvent(this, s, s1, s2);
    }

    /**
     * The event goes to the helper first. Only when both the name and the payload are non-null is
     * it also sent through AoEventService; the other onEvent overloads never reach it.
     */
    @Override
    public void onEvent(String s, JSONObject jsonObject) {
        ReporterEventHelper.onEvent(this, s, jsonObject);
        if (jsonObject != null && s != null) {
            AoEventService aoEventService = BdpManager.getInst().getService(AoEventService.class);
            aoEventService.sendEventV3(s, jsonObject, null);
        }
    }

    /**
     * Misc logs follow the same rule as onEvent: the helper always gets them, and AoEventService
     * gets them only when both s and jsonObject are non-null.
     */
    @Override
    public void recordMiscLog(Context context, String s, JSONObject jsonObject) {
        ReporterMiscLogHelper.recordMiscLog(this, context, s, jsonObject);
        if (s != null && jsonObject != null) {
            AoEventService aoEventService = BdpManager.getInst().getService(AoEventService.class);
            aoEventService.sendEventV3(s, jsonObject, null);
        }
    }

    @Override
    public void v(String s, JSONObject jsonObject) {
        ReporterLogHelper.v(this, s, jsonObject);
    }

    @Override
    public void w(String s, JSONObject jsonObject) {
        ReporterLogHelper.w(this, s, jsonObject);
    }
}
