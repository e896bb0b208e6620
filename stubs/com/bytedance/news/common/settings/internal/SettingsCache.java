// Stand-in for the closed news settings SDK: serves ISettings interfaces as proxies whose getters read the cached settings (a getter
// getFooBar reads key "foo_bar", then "fooBar"; values are converted with Gson, missing ones give the type's default).
package com.bytedance.news.common.settings.internal;

import com.bytedance.news.common.settings.SettingsConfig;
import com.bytedance.news.common.settings.api.SettingsData;
import com.google.gson.Gson;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SettingsCache {
    private static final Gson GSON = new Gson();
    private final Map<Class<?>, Object> proxies = new ConcurrentHashMap<>();

    public void updateSettingsData(SettingsData data, SettingsConfig config) {
        if (data != null && GlobalConfig.getContext() != null) LocalCache.getInstance(GlobalConfig.getContext()).saveSettingsData(data, config.getId());
    }

    protected SettingsData data(SettingsConfig config) {
        return GlobalConfig.getContext() == null ? null : LocalCache.getInstance(GlobalConfig.getContext()).getLocalSettingsData(config.getId());
    }

    @SuppressWarnings("unchecked")
    public <T> T obtain(final Class<T> type, final SettingsConfig config, String id) {
        Object p = proxies.get(type);
        if (p == null) {
            p = Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
                if (method.getDeclaringClass() == Object.class) return method.getName().equals("toString") ? type.getName() : method.invoke(this, args);
                return read(data(config), method);
            });
            proxies.put(type, p);
        }
        return (T) p;
    }

    static Object read(SettingsData data, Method method) {
        String name = method.getName().replaceFirst("^(get|is)(?=[A-Z])", "");
        String camel = Character.toLowerCase(name.charAt(0)) + name.substring(1);
        String snake = camel.replaceAll("([A-Z])", "_").toLowerCase();
        Object v = data == null ? null : data.get(snake);
        if (v == null && data != null) v = data.get(camel);
        Type t = method.getGenericReturnType();
        if (v == null || v == org.json.JSONObject.NULL) return defaultValue(method.getReturnType());
        return GSON.fromJson(v.toString(), t);
    }

    static Object defaultValue(Class<?> c) {
        if (c == boolean.class) return false;
        if (c == int.class) return 0;
        if (c == long.class) return 0L;
        if (c == float.class) return 0f;
        if (c == double.class) return 0d;
        return null;
    }
}
