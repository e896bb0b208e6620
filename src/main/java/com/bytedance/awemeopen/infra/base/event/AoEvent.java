/*
 * Builds analytics events and reports them through AoEventService. A Builder fixes the timestamp
 * and collects key-value pairs plus optional common, lazy and host-raw providers, and build()
 * freezes them into an AoEvent. flush() hands a task to AoPool.executeLogic. That task merges the
 * providers in order into one JSONObject, renaming colliding keys, and adds report_timestamp. It
 * then lets AoEventReportRules filter the data or veto the send, and notifies the registered
 * feedback listener. Static hooks for login state, open id and feedback are set by the host
 * through the setters and shared by every event.
 */
package com.bytedance.awemeopen.infra.base.event;

import android.text.TextUtils;

import com.bytedance.awemeopen.infra.base.log.AoLogger;
import com.bytedance.awemeopen.infra.base.task.AoPool;
import com.bytedance.awemeopen.servicesapi.event.AoEventService;
import com.bytedance.awemeopen.servicesapi.event.BaseParamsProvider;
import com.bytedance.bdp.bdpbase.manager.BdpManager;

import kotlin.jvm.functions.Function0;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class AoEvent {

    private static final String TAG = "AoEvent";

    /**
     * Supplied by the host through setIsLogin. getIsLogin invokes it on every call, so the value
     * is read live, not cached.
     */
    private static Function0<Boolean> sIsLogin;

    private static Function0<String> sOpenId;

    /**
     * Read inside the flush task, so the listener registered when that task runs gets the event,
     * not the one registered when flush was called.
     */
    private static IFeedback sIFeedback;

    private final long timestamp;

    private final String eventName;

    private final String hostRawData;

    /**
     * Merged in array order by getReportData. On a key collision, earlier providers keep the plain
     * key name.
     */
    private final ParamsProvider[] paramsProviders;

    private AoEvent(long timestamp, String eventName, String hostRawData, ParamsProvider... paramsProviders) {
        this.timestamp = timestamp;
        this.eventName = eventName;
        this.hostRawData = hostRawData;
        this.paramsProviders = paramsProviders;
    }

    public static void appendSdkExtraParams(HashMap<String, Function0<String>> map) {
        CommonEventParamProvider.INSTANCE.appendSdkExtraParams(map);
    }

    /**
     * Every builder gets CommonEventParamProvider.INSTANCE as its base common provider. build()
     * places it after the caller's own providers in the merge order.
     */
    public static Builder builder(String eventName) {
        return new Builder(eventName, CommonEventParamProvider.INSTANCE);
    }

    /**
     * Tries key_0 up to key_9 and returns the first one the object lacks. Returns an empty string
     * if the object does not hold key itself, or if all ten are taken.
     */
    private static String detectNotCollidedKey(JSONObject hasNoKey, String key) {
        if (!hasNoKey.has(key)) {
            return "";
        }
        // Example: if the object holds "a" and "a_0", the loop skips a_0 and returns "a_1".
        int detectSize = 10;
        for (int i = 0; i < detectSize; i++) {
            String checkingKey = key + "_" + i;
            if (!hasNoKey.has(checkingKey)) {
                return checkingKey;
            }
        }
        AoLogger.e("not detect valid key");
        return "";
    }

    public static Boolean getIsLogin() {
        return sIsLogin.invoke();
    }

    public static ParamsProvider getIsolateCommonParams() {
        // The host provider is fetched once, at this call, so a later setIsolateCommonParams does
        // not change the returned wrapper. The provider's params are still read fresh on each
        // getParams.
        BaseParamsProvider provider = BdpManager.getInst().getService(AoEventService.class).getHostCommonParams();
        return new ParamsProvider() {
            @Override
            public JSONObject getParams() {
                return provider == null ? new JSONObject() : provider.getParams();
            }
        };
    }

    public static String getOpenId() {
        return sOpenId.invoke();
    }

    public static void init() {
        BdpManager.getInst().getService(AoEventService.class).init();
    }

    private static void putAll(JSONObject sink, JSONObject source) {
        try {
            if (sink == null || source == null) {
                return;
            }
            Iterator<String> keys = source.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // The first writer keeps the plain key, and a colliding value goes to a suffixed
                // key. Example: sink {"x":1} and source {"x":2} give {"x":1,"x_0":2}.
                if (!sink.has(key)) {
                    sink.put(key, source.get(key));
                } else {
                    AoLogger.e(TAG, "collition key: " + key);
                    sink.put(detectNotCollidedKey(sink, key), source.get(key));
                }
            }
        } catch (Throwable t) {
            // Any failure stops the merge partway, and keys already copied stay in sink.
            AoLogger.printStacktrace(t);
        }
    }

    /**
     * 描述：反馈功能，给到调用方要上报的数据
     */
    public static void registerIFeedback(IFeedback feedback) {
        sIFeedback = feedback;
    }

    public static void setIndependentZoneUpload(boolean enable) {
        BdpManager.getInst().getService(AoEventService.class).setIndependentUploadEnable(enable);
    }

    public static void setIsLogin(Function0<Boolean> isLogin) {
        sIsLogin = isLogin;
    }

    public static void setIsolateCommonParams(ParamsProvider paramsProviders) {
        if (paramsProviders == null) {
            AoLogger.e(TAG, "setIsolateCommonParams null");
            return;
        }
        // The wrapper calls the given provider on every getParams, so the host's params are
        // computed at report time rather than now.
        BdpManager.getInst().getService(AoEventService.class).setHostCommonParams(new BaseParamsProvider() {
            @Override
            public JSONObject getParams() {
                return paramsProviders.getParams();
            }
        });
    }

    public static void setOpenId(Function0<String> openId) {
        sOpenId = openId;
    }

    public static void unregisterIFeedback() {
        sIFeedback = null;
    }

    /**
     * 触发上报
     */
    public void doEventSend(String eventName, JSONObject jsonObj) {
        // hostRawData from the builder is passed along unchanged with every send.
        BdpManager.getInst().getService(AoEventService.class).sendEventV3(eventName, jsonObj, hostRawData);
    }

    /**
     * 触发上报
     */
    public void flush() {
        // An event with a null or empty name is dropped without building data, sending or
        // notifying feedback.
        if (TextUtils.isEmpty(eventName)) {
            return;
        }
        AoPool.executeLogic(new Runnable() {
            @Override
            public void run() {
                // The data is built inside the task, so lazy providers run there instead of in the
                // caller of flush.
                JSONObject reportData = getReportData();
                // check may delete keys from reportData in place, so the send, the feedback and
                // the log all see the filtered data. Feedback and logging still run when check
                // returns false and nothing is sent.
                if (AoEventReportRules.check(eventName, reportData)) {
                    doEventSend(eventName, reportData);
                }
                if (sIFeedback != null) {
                    sIFeedback.onLogEvent(eventName, reportData);
                }
                AoLogger.i(TAG, eventName, reportData.toString());
            }
        });
    }

    public JSONObject getFinalHostReportedData() {
        // Builds a fresh copy of the data, without the report rules applied, and asks the service
        // what the host would finally report for this event.
        return BdpManager.getInst().getService(AoEventService.class).getFinalHostReportedEventParams(eventName, getReportData());
    }

    /**
     * 上报数据
     */
    public JSONObject getReportData() {
        JSONObject retVal = new JSONObject();
        try {
            for (ParamsProvider paramsProvider : paramsProviders) {
                if (paramsProvider != null) {
                    putAll(retVal, paramsProvider.getParams());
                }
            }
            // Written after the merge, so it replaces any provider value under report_timestamp.
            // It holds the builder's creation time, not the flush time.
            retVal.put("report_timestamp", timestamp);
        } catch (Throwable t) {
            AoLogger.printStacktrace(t);
        }
        return retVal;
    }

    public interface IFeedback {
        /**
         * @param eventName  事件名称
         * @param jsonObject 事件参数
         */
        void onLogEvent(String eventName, JSONObject jsonObject);
    }

    /**
     * getParams runs lazyParams first on every call, so the subclass fills keys through kv just
     * before each read. Repeated reads run it again and overwrite the same keys.
     */
    public static abstract class LazyParamsBuilder extends ParamsBuilder {

        @Override
        public final JSONObject getParams() {
            lazyParams();
            return super.getParams();
        }

        /**
         * 比较耗时的 KV 做做这里
         */
        protected abstract void lazyParams();
    }

    public static class ParamsBuilder implements ParamsProvider {

        /**
         * Created on the first kv or addKVJsonObject call. It stays null if neither is called, and
         * putAll skips a null source.
         */
        private JSONObject json;

        public ParamsBuilder addKVJsonObject(JSONObject jsonObject) {
            if (json == null) {
                json = new JSONObject();
            }
            // Keys already present win, and putAll stores colliding incoming keys under suffixed
            // names.
            putAll(json, jsonObject);
            return this;
        }

        @Override
        public JSONObject getParams() {
            return json;
        }

        public ParamsBuilder kv(String key, Object value) {
            // Null keys or values are ignored without notice. A repeated key is overwritten,
            // unlike addKVJsonObject, which keeps both values.
            if (key != null && value != null) {
                try {
                    if (json == null) {
                        json = new JSONObject();
                    }
                    json.put(key, value);
                } catch (JSONException e) {
                    AoLogger.printStacktrace(e);
                }
            }
            return this;
        }
    }

    public static class Builder {

        private final ParamsProvider baseCommonParamsProvider;

        private final ParamsBuilder paramsBuilder;

        private final long timestamp;

        private final String eventName;

        private ParamsProvider commonParamsProvider;

        /**
         * 不需要立刻就执行的操作
         */
        private ParamsProvider lazyParamsProvider;

        /**
         * 没有也可以
         * 宿主自定义扩展的字段
         */
        private String hostRawData;

        private Builder(String eventName, ParamsProvider baseCommonParamsProvider) {
            // The timestamp is fixed when builder() is called, so time spent before build or flush
            // is not reflected in report_timestamp.
            this.timestamp = System.currentTimeMillis();
            this.eventName = eventName;
            this.baseCommonParamsProvider = baseCommonParamsProvider;
            this.paramsBuilder = new ParamsBuilder();
        }

        public Builder addKVJsonObject(JSONObject json) {
            paramsBuilder.addKVJsonObject(json);
            return this;
        }

        public AoEvent build() {
            // Provider order sets collision precedence: common first, then direct kv pairs, lazy,
            // base common, and then any extras.
            return new AoEvent(timestamp, eventName, hostRawData,
                    commonParamsProvider, paramsBuilder, lazyParamsProvider, baseCommonParamsProvider);
        }

        public AoEvent build(ParamsProvider pp1, ParamsProvider pp2) {
            return new AoEvent(timestamp, eventName, hostRawData,
                    commonParamsProvider, paramsBuilder, lazyParamsProvider, baseCommonParamsProvider,
                    pp1, pp2);
        }

        public AoEvent build(ParamsProvider pp1, ParamsProvider pp2, ParamsProvider pp3) {
            return new AoEvent(timestamp, eventName, hostRawData,
                    commonParamsProvider, paramsBuilder, lazyParamsProvider, baseCommonParamsProvider,
                    pp1, pp2, pp3);
        }

        public Builder commonParamsProvider(ParamsProvider commonParamsProvider) {
            this.commonParamsProvider = commonParamsProvider;
            return this;
        }

        public Builder hostRawData(String hostRawData) {
            this.hostRawData = hostRawData;
            return this;
        }

        public Builder kv(String key, Object value) {
            paramsBuilder.kv(key, value);
            return this;
        }

        /**
         * Stores into the same field as lazyParamsProvider, so whichever of the two is called last
         * wins.
         */
        public Builder lazyParamsBuilder(LazyParamsBuilder paramsBuilder) {
            this.lazyParamsProvider(paramsBuilder);
            return this;
        }

        /**
         * 描述：比较费时的字段在上报时收集
         */
        public Builder lazyParamsProvider(ParamsProvider paramsProvider) {
            this.lazyParamsProvider = paramsProvider;
            return this;
        }
    }
}
