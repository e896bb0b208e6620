package com.bytedance.awemeopen.infra.plugs.applog;

import android.app.Application;
import android.text.TextUtils;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.InitConfig;
import com.bytedance.awemeopen.infra.base.env.AoEnv;
import com.bytedance.awemeopen.servicesapi.ServiceManager;
import com.bytedance.awemeopen.servicesapi.context.AoHostService;
import com.bytedance.awemeopen.servicesapi.event.AoEventService;
import com.bytedance.awemeopen.servicesapi.event.BaseParamsProvider;

import org.json.JSONObject;

/**
 * AoEventService on top of AppLog. The URL common params come from the Compat the subclass hands
 * in; subclasses tune the AppLog start-up through setCustomInitConfig. Events carry the host's
 * common params unless independent upload is on, in which case they go out as the SDK built them.
 */
public class AoAppLogEventCompatServiceImpl implements AoEventService {
    private static final String TAG = "AoAppLogEventCompatServiceImpl";

    private final Compat compat;

    private volatile BaseParamsProvider hostCommonParams;

    private volatile boolean independentUploadEnable = false;

    private volatile boolean inited = false;

    public AoAppLogEventCompatServiceImpl(Compat compat) {
        this.compat = compat;
    }

    /**
     * Called once from init with the config about to start AppLog. The default changes nothing.
     */
    public void setCustomInitConfig(InitConfig config) {
    }

    /**
     * Starts AppLog with the SDK's app id, the host channel and NetworkClientForApplog, once. An
     * AppLog the host has already started is left as it is.
     */
    @Override
    public synchronized void init() {
        if (inited) {
            return;
        }
        inited = true;
        InitConfig config = new InitConfig(AoEventConstants.INSTANCE.getAppid(), AoEnv.INSTANCE.getChannel());
        config.setAppName(AoEventConstants.INSTANCE.getAppName());
        config.setNetworkClient(NetworkClientForApplog.INSTANCE);
        config.setAutoStart(true);
        setCustomInitConfig(config);
        if (AppLog.hasStarted()) {
            return;
        }
        Application application = ServiceManager.INSTANCE.getService(AoHostService.class).getHostApplication();
        AppLog.init(application, config);
    }

    /**
     * A copy of origin with the host's common params added; colliding keys keep origin's value and
     * the host's goes under a free key_N (EventUtils.putAll).
     */
    @Override
    public JSONObject getFinalHostReportedEventParams(String eventName, JSONObject origin) {
        JSONObject result = new JSONObject();
        EventUtils.putAll(result, origin);
        BaseParamsProvider provider = hostCommonParams;
        if (provider != null) {
            EventUtils.putAll(result, provider.getParams());
        }
        return result;
    }

    @Override
    public void sendEventV3(String eventName, JSONObject params, String hostExtraParams) {
        if (TextUtils.isEmpty(eventName)) {
            SimpleLog.e(TAG, "sendEventV3 without event name");
            return;
        }
        JSONObject data;
        if (independentUploadEnable) {
            data = params != null ? params : new JSONObject();
        } else {
            data = getFinalHostReportedEventParams(eventName, params);
        }
        AppLog.onEventV3(eventName, data);
    }

    @Override
    public BaseParamsProvider getHostCommonParams() {
        return hostCommonParams;
    }

    /**
     * A V1 event goes out as a V3 event named after its tag, with category, label, value and
     * ext_value beside the extra json's keys.
     */
    @Override
    public void sendEventV1(String category, String tag, String label, long value, long longValue, JSONObject extJson) {
        JSONObject params = new JSONObject();
        EventUtils.putAll(params, extJson);
        try {
            params.put("category", category);
            params.put("tag", tag);
            params.put("label", label);
            params.put("value", value);
            params.put("ext_value", longValue);
        } catch (Throwable t) {
            SimpleLog.e(TAG, t);
        }
        sendEventV3(tag, params, null);
    }

    @Override
    public String getUrlWithCompleteCommonParams(String url) {
        return compat.getUrlWithCompleteCommonParams(url);
    }

    @Override
    public void setIndependentUploadEnable(boolean enable) {
        independentUploadEnable = enable;
    }

    @Override
    public void setHostCommonParams(BaseParamsProvider commonParamsProvider) {
        hostCommonParams = commonParamsProvider;
    }
}
