// Stand-in for the closed AppLog SDK: keeps the device ids (generated once per install and kept in the app's
// SharedPreferences), the user id, header info and common parameters, and records events in memory. Nothing is
// registered with or sent to a server.
package com.bytedance.applog;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;

import com.bytedance.bdinstall.Level;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

public final class AppLog {
    /** Supplies parameters added to every request's common parameters. */
    public interface IExtraParams {
        HashMap<String, String> getExtraParams();
    }

    /** One recorded event. */
    public static final class Event {
        public final String name;
        public final JSONObject params;
        public final long time;

        Event(String name, JSONObject params, long time) {
            this.name = name;
            this.params = params;
            this.time = time;
        }
    }

    private static final int MAX_EVENTS = 500;
    private static final List<IDataObserver> OBSERVERS = new CopyOnWriteArrayList<>();
    private static final List<Event> EVENTS = new ArrayList<>();
    private static final Map<String, Object> HEADER = Collections.synchronizedMap(new HashMap<String, Object>());

    private static volatile Context sContext;
    private static volatile InitConfig sConfig;
    private static volatile String sDid = "";
    private static volatile String sIid = "";
    private static volatile String sOpenUdid = "";
    private static volatile String sClientUdid = "";
    private static volatile String sSessionId;
    private static volatile long sUserId;
    private static volatile boolean sEncryptAndCompress;
    private static volatile IExtraParams sExtraParams;
    private static volatile Activity sResumed;

    private AppLog() {
    }

    /** Loads the ids (generating them on the first start), starts a session and tells the observers. */
    public static void init(Context context, InitConfig config) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        sConfig = config;
        SharedPreferences sp = sContext.getSharedPreferences("applog_stats_" + config.getAid(), Context.MODE_PRIVATE);
        boolean fresh = !sp.contains("device_id");
        if (fresh) {
            SecureRandom r = new SecureRandom();
            sp.edit()
                    .putString("device_id", String.valueOf(1_000_000_000_000_000L + (r.nextLong() & Long.MAX_VALUE) % 8_000_000_000_000_000L))
                    .putString("install_id", String.valueOf(1_000_000_000_000_000L + (r.nextLong() & Long.MAX_VALUE) % 8_000_000_000_000_000L))
                    .putString("openudid", UUID.randomUUID().toString().replace("-", "").substring(0, 16))
                    .putString("clientudid", UUID.randomUUID().toString())
                    .commit();
        }
        sDid = sp.getString("device_id", "");
        sIid = sp.getString("install_id", "");
        sOpenUdid = sp.getString("openudid", "");
        sClientUdid = sp.getString("clientudid", "");
        sUserId = sp.getLong("user_id", 0);
        sSessionId = UUID.randomUUID().toString();
        for (IDataObserver o : OBSERVERS) {
            o.onIdLoaded(sDid, sIid, "");
            o.onRemoteIdGet(fresh, fresh ? null : sDid, sDid, fresh ? null : sIid, sIid, null, null);
        }
    }

    public static boolean hasStarted() { return sConfig != null; }

    public static String getDid() { return sDid; }

    public static String getIid() { return sIid; }

    public static String getOpenUdid() { return sOpenUdid; }

    public static String getClientUdid() { return sClientUdid; }

    public static String getSessionId() { return sSessionId; }

    public static String getUserID() { return sUserId == 0 ? "" : String.valueOf(sUserId); }

    public static void setUserID(long userId) {
        sUserId = userId;
        Context c = sContext;
        if (c != null && sConfig != null) {
            c.getSharedPreferences("applog_stats_" + sConfig.getAid(), Context.MODE_PRIVATE).edit().putLong("user_id", userId).apply();
        }
    }

    public static void setEncryptAndCompress(boolean enable) { sEncryptAndCompress = enable; }

    public static boolean getEncryptAndCompress() { return sEncryptAndCompress; }

    public static void addDataObserver(IDataObserver observer) {
        if (observer != null) OBSERVERS.add(observer);
    }

    public static void removeDataObserver(IDataObserver observer) { OBSERVERS.remove(observer); }

    public static void setHeaderInfo(HashMap<String, Object> header) {
        if (header != null) HEADER.putAll(header);
    }

    public static Map<String, Object> getHeaderInfo() {
        synchronized (HEADER) {
            return new HashMap<>(HEADER);
        }
    }

    public static void setExtraParams(IExtraParams extraParams) { sExtraParams = extraParams; }

    /** Records the event (the last 500 are kept). */
    public static void onEventV3(String event, JSONObject params) {
        synchronized (EVENTS) {
            EVENTS.add(new Event(event, params, System.currentTimeMillis()));
            if (EVENTS.size() > MAX_EVENTS) EVENTS.remove(0);
        }
    }

    public static List<Event> getRecordedEvents() {
        synchronized (EVENTS) {
            return new ArrayList<>(EVENTS);
        }
    }

    public static void onResume(Activity activity) { sResumed = activity; }

    public static void onPause(Activity activity) {
        if (sResumed == activity) sResumed = null;
    }

    /** The common parameters of the given level; empty before init. */
    public static Map<String, String> getCommonParams(Level level) {
        Map<String, String> p = new LinkedHashMap<>();
        InitConfig config = sConfig;
        if (config == null) return p;
        put(p, "device_id", sDid);
        put(p, "iid", sIid);
        put(p, "aid", config.getAid());
        put(p, "app_name", config.getAppName());
        put(p, "channel", config.getChannel());
        put(p, "device_platform", "android");
        if (level != Level.L1) {
            put(p, "openudid", sOpenUdid);
            put(p, "os_version", Build.VERSION.RELEASE);
            put(p, "device_type", Build.MODEL);
            put(p, "device_brand", Build.BRAND);
            if (sUserId != 0) put(p, "user_id", String.valueOf(sUserId));
        }
        IExtraParams extra = sExtraParams;
        if (extra != null) {
            Map<String, String> m = extra.getExtraParams();
            if (m != null) for (Map.Entry<String, String> e : m.entrySet()) put(p, e.getKey(), e.getValue());
        }
        return p;
    }

    private static void put(Map<String, String> p, String k, String v) {
        if (v != null && !v.isEmpty()) p.put(k, v);
    }

    /** Adds the common parameters the map does not hold yet. */
    public static void putCommonParams(Context context, Map<String, String> params, boolean isApi, Level level) {
        if (params == null) return;
        for (Map.Entry<String, String> e : getCommonParams(level).entrySet()) {
            if (!params.containsKey(e.getKey())) params.put(e.getKey(), e.getValue());
        }
    }

    /** Appends the common parameters the URL's query does not hold yet. */
    public static String addNetCommonParams(Context context, String url, boolean isApi, Level level) {
        if (url == null || url.isEmpty()) return url;
        Uri uri = Uri.parse(url);
        StringBuilder sb = new StringBuilder(url);
        boolean hasQuery = url.indexOf('?') >= 0;
        for (Map.Entry<String, String> e : getCommonParams(level).entrySet()) {
            if (uri.getQueryParameter(e.getKey()) != null) continue;
            sb.append(hasQuery ? '&' : '?').append(Uri.encode(e.getKey())).append('=').append(Uri.encode(e.getValue()));
            hasQuery = true;
        }
        return sb.toString();
    }
}
