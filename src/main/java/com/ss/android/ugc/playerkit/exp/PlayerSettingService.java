package com.ss.android.ugc.playerkit.exp;

import java.lang.reflect.Type;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Where PlayerSetting reads its values once init has run. The host may pass a subclass whose
 * readValue answers from its own settings; this base class has no remote values, so every key
 * reads as its default. A sticky key keeps the first value read for the rest of the process.
 */
public class PlayerSettingService {
    private static volatile PlayerSettingService sInstance;
    private static volatile boolean sDebug;

    private final Map<String, Object> stickyValues = new ConcurrentHashMap<>();

    public static void init(PlayerSettingService service, boolean debug) {
        sInstance = service != null ? service : new PlayerSettingService();
        sDebug = debug;
    }

    /** Null until init has run. */
    public static PlayerSettingService getInstance() {
        return sInstance;
    }

    public static boolean isDebug() {
        return sDebug;
    }

    public <T> T get(String key, Type type, T defaultValue, boolean sticky, boolean enableReversal) {
        if (sticky) {
            Object kept = stickyValues.get(key);
            if (kept != null) {
                return (T) kept;
            }
        }
        Object value = readValue(key, type);
        T result = value != null ? (T) value : defaultValue;
        if (sticky && result != null) {
            stickyValues.put(key, result);
        }
        return result;
    }

    /** The host's value for key, or null to use the default. */
    protected Object readValue(String key, Type type) {
        return null;
    }
}
