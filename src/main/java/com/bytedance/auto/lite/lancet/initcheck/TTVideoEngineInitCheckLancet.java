/*
 * Intercepts video engine configuration calls, consults a table of expected values keyed by method
 * name, and then runs the intercepted original through Origin.callVoid(). The table is filled in a
 * static block before any hook runs, and the hooks only read it. The effects beyond lookups are
 * creating the cache directory when the string value for key 0 is set and logging the soft_decode
 * setting for int option 7.
 */
package com.bytedance.auto.lite.lancet.initcheck;

import android.content.Context;

import com.bytedance.auto.lite.base.AppConfig;
import com.bytedance.auto.lite.infra.core.log.CubeLogger;
import com.bytedance.auto.lite.infra.core.storage.CubeStorage;
import com.bytedance.auto.lite.lancet.initcheck.constant.LibraryInitCheckLibrary;

import java.io.File;
import java.util.concurrent.ConcurrentHashMap;

import me.ele.lancet.base.Origin;

/**
 * Intercepts video engine setup calls; each one ends with Origin.callVoid().
 */
public class TTVideoEngineInitCheckLancet {

    public static String TAG = LibraryInitCheckLibrary.TAG;

    /**
     * Keys are the hooked method name, with the numeric key appended for the indexed setters, e.g.
     * setStringValue with param 107 reads "setStringValue107".
     */
    public static ConcurrentHashMap<String, Object> exceptValue = new ConcurrentHashMap<>();

    static {
        exceptValue.put("setReportLogByEngine", true);
        // Evaluates to 104857600.
        exceptValue.put("setIntValue1", 100 * 1024 * 1024);
        exceptValue.put("setIntValue105", 0);
        exceptValue.put("setIntValue106", 0);
        exceptValue.put("setTTDNSServerHost", "dns.example");
        exceptValue.put("setStringValue107", "dns.example");
        exceptValue.put("setStringValue0", AppConfig.CACHE_DIR);
    }

    /**
     * Only keys 1, 105 and 106 have table entries; other keys skip the lookup and go straight to
     * the original.
     */
    public static void setIntValue(int key, int value) {
        switch (key) {
            case 1:
            case 105:
            case 106:
                ((Integer) exceptValue.get("setIntValue" + key)).intValue();
                break;
        }
        Origin.callVoid();
    }

    public static void setReportLogByEngine(boolean on, Context appContext) {
        Object value = exceptValue.get("setReportLogByEngine");
        ((Boolean) value).booleanValue();

        Origin.callVoid();
    }

    public static void setStringValue(int param, String value) {
        switch (param) {
            case 0:
            case 107:
                String targetValue = (String)exceptValue.get("setStringValue" + param);
                // For key 0 the expected value is the cache directory, which is created with any
                // missing parents, so it exists before the original call runs.
                if (param == 0) {
                    File file = new File(targetValue);
                    if (!file.exists()){
                        file.mkdirs();
                    }
                }
                break;
        }
        Origin.callVoid();
    }

    public static void setTTDNSServerHost(String hosts) {
        String targetHost = (String)exceptValue.get("setTTDNSServerHost");
        Origin.callVoid();
    }

    public void setIntOption(int key, int value) {
        // Option 7 is paired with the stored soft_decode setting, defaulting to false, which is
        // only logged here.
        if (key == 7) {
            boolean softDecode = CubeStorage.getSettingManager().getValue("soft_decode", false);
            CubeLogger.i("lancet", "softDecode: " + softDecode);
        }
        
        Origin.callVoid();
    }
}
