/*
 * Keeps the registry behind BdpManager: app instances, service descriptions, the implementation
 * info that backs each service interface name, and cached implementation instances. The
 * constructor loads the host BdpRuntimeProvider. Plugin providers are merged later, either passed
 * in directly, looked up by plugin name, or pulled in by getService when a lookup fails while
 * provider class names are still pending in runtimeProviderMap. Implementations are built on first
 * lookup through a no-argument constructor and cached, and a plugin entry replaces an existing
 * implementation only when its priority is higher.
 */
package com.bytedance.bdp.bdpbase.manager;

import android.text.TextUtils;
import android.util.Log;

import com.bytedance.bdp.bdpbase.core.BdpPluginService;
import com.bytedance.bdp.bdpbase.core.IBdpApp;
import com.bytedance.bdp.bdpbase.service.BdpServiceImplInfo;
import com.bytedance.bdp.bdpbase.service.BdpServiceInfo;
import com.bytedance.bdp.bdpbase.service.IBdpService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

class BdpServiceManager {
    /**
     * Times one step at a time: recordPoint stores a label and a start time, and costTime logs
     * that label with the milliseconds elapsed since then.
     */
    private static class TimeTrace {
        private long timestamp = System.currentTimeMillis();

        private String point = "";

        private void costTime() {
            Log.i(TAG, point + "-> cost: " + (System.currentTimeMillis() - timestamp));
        }

        private void recordPoint(String point) {
            timestamp = System.currentTimeMillis();
            this.point = point;
        }
    }

    private static final String TAG = "BdpServiceManager";

    /**
     * Priority given to services added through registerService, so a plugin entry for the same
     * interface replaces one only if its priority is higher.
     */
    private static final int RUNTIME_INJECT = 99999;

    /**
     * Cached instances keyed by the implementation info's service name, and reached only through a
     * serviceMap lookup that yields that name.
     */
    private final Map<String, IBdpService> serviceInstanceMap;
    /**
     * Service descriptions keyed by service name, where the first description merged for a name
     * wins.
     */
    private final Map<String, BdpServiceInfo> bdpService;
    /**
     * Maps a service interface's class name to the implementation info used to build and cache its
     * instance.
     */
    private final Map<String, BdpServiceImplInfo> serviceMap;
    /**
     * Maps a plugin name to its runtime provider class name while that provider waits to be
     * merged. Entries are removed once merged or found empty, so an empty map means nothing is
     * pending.
     */
    private final Map<String, String> runtimeProviderMap;
    /**
     * App instances keyed by class name, where the first one merged for a name wins.
     */
    private final Map<String, IBdpApp> bdpApp;

    private final TimeTrace timeTrace = new TimeTrace();

    /**
     * Concurrent maps let lookups and merges from different threads share them, and they must
     * exist before mergeHostProviderContent fills them.
     */
    BdpServiceManager() {
        bdpApp = new ConcurrentHashMap<>();
        serviceMap = new ConcurrentHashMap<>();
        bdpService = new ConcurrentHashMap<>();
        serviceInstanceMap = new ConcurrentHashMap<>();
        runtimeProviderMap = new ConcurrentHashMap<>();
        timeTrace.recordPoint("mergeHostProviderContent");
        mergeHostProviderContent();
        timeTrace.costTime();
    }

    /**
     * Uses the public no-argument constructor. Exceptions such as a missing constructor or an
     * abstract class are logged and yield null instead of propagating.
     */
    private <T> T createNewInstance(Class clazz) {
        if (clazz == null) {
            return null;
        }
        T inst = null;
        try {
            inst = (T) clazz.newInstance();
        } catch (Exception e) {
            Log.e(TAG, "createNewInstance exception" + e.getMessage());
        }
        return inst;
    }

    /**
     * Finds the implementation info by interface name, then returns the cached instance or builds
     * and caches one. Returns null when nothing is registered or creation fails.
     */
    private <T extends IBdpService> T getServiceInternal(Class<T> clazz) {
        BdpServiceImplInfo bdpServiceImplInfo = serviceMap.get(clazz.getName());
        if (bdpServiceImplInfo == null) {
            Log.d(TAG, "getServiceInternal fail，" + clazz.getName() + " serviceImpl not exist");
            return null;
        }
        try {
            String serviceName = bdpServiceImplInfo.getServiceName();
            // Fast path without a lock: once an instance is cached, later calls return it
            // directly.
            T serviceInstance = (T) serviceInstanceMap.get(serviceName);
            if (serviceInstance != null) {
                return serviceInstance;
            }

            // Locking on the info object serializes creation per implementation, so concurrent
            // first calls for one service build a single instance.
            synchronized (bdpServiceImplInfo) {
                //防止等待的时候，后面的逻辑其实已经发生
                serviceInstance = (T) serviceInstanceMap.get(serviceName);
                if (serviceInstance != null) {
                    return serviceInstance;
                }

                Log.i(TAG, "createNewInstance: " + serviceName);
                serviceInstance = createNewInstance(bdpServiceImplInfo.getService());
                // A failed creation is not cached, so the next call tries again.
                if (serviceInstance != null) {
                    serviceInstanceMap.put(serviceName, serviceInstance);
                    return serviceInstance;
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "getServiceInternal fail, " + e.getMessage());
        }
        Log.d(TAG, "getServiceInternal fail，return null");
        return null;
    }

    /**
     * Returns null when the plugin service can't be resolved, the plugin isn't ready, or loading
     * throws.
     */
    private Class<?> loadPluginClass(String pluginName, String className) {
        BdpPluginService pluginService = getServiceInternal(BdpPluginService.class);
        if (pluginService == null) {
            Log.i(TAG, "BdpPluginService is null，impossibility");
            return null;
        }
        if (!pluginService.isPluginReady(pluginName)) {
            Log.i(TAG, "loadPluginClass fail, plugin not ready");
            return null;
        }
        try {
            return pluginService.loadPluginClass(pluginName, className);
        } catch (Exception e) {
            Log.e(TAG, "loadPluginClass exception" + e.getMessage());
        }
        return null;
    }

    /**
     * Instantiates each listed app class unless one with that name is already present, so the host
     * and earlier providers keep their instances. Classes that fail to instantiate are skipped.
     */
    private void mergeBdpApp(IBdpRuntimeProvider provider) {
        if (provider == null) {
            return;
        }
        List<Class<? extends IBdpApp>> bdpAppList = provider.getBdpApps();
        if (bdpAppList == null) {
            return;
        }
        for (Class<? extends IBdpApp> clazz : bdpAppList) {
            String clazzName = clazz.getName();
            if (bdpApp.containsKey(clazzName)) {
                Log.i(TAG, "mergeBdpApp fail，already exist " + clazzName);
                continue;
            }
            IBdpApp bdpApp = createNewInstance(clazz);
            if (bdpApp != null) {
                this.bdpApp.put(clazzName, bdpApp);
            }
        }
    }

    /**
     * Adds descriptions only for names not yet present, so earlier providers win, and null entries
     * are skipped.
     */
    private void mergeBdpService(IBdpRuntimeProvider provider) {
        if (provider == null) {
            return;
        }
        List<BdpServiceInfo> serviceInfoList = provider.getServiceList();
        if (serviceInfoList == null) {
            return;
        }
        for (BdpServiceInfo serviceInfo : serviceInfoList) {
            if (serviceInfo == null) {
                continue;
            }
            String serviceName = serviceInfo.getServiceName();
            if (!bdpService.containsKey(serviceName)) {
                bdpService.put(serviceName, serviceInfo);
            }
        }
    }

    /**
     * Called only for the host provider, and putAll overwrites existing entries without comparing
     * priorities.
     */
    private void mergeBdpServiceImpl(IBdpRuntimeProvider provider) {
        if (provider == null) {
            return;
        }
        Map<String, BdpServiceImplInfo> map = provider.getServiceClassMap();
        if (map != null) {
            serviceMap.putAll(map);
        }
    }

    /**
     * Keeps the higher priority. For example, an existing entry of priority 5 is replaced by an
     * incoming 10 but not by an incoming 5, so ties keep the existing entry, and a name with no
     * entry is always added.
     */
    private void mergeBdpServiceImplWithCompare(IBdpRuntimeProvider provider) {
        if (provider == null) {
            return;
        }
        Map<String, BdpServiceImplInfo> providerServiceMap = provider.getServiceClassMap();
        if (providerServiceMap != null) {
            for (Map.Entry<String, BdpServiceImplInfo> entry : providerServiceMap.entrySet()) {
                BdpServiceImplInfo orgInfo = serviceMap.get(entry.getKey());
                if (orgInfo == null || orgInfo.getPriority() < entry.getValue().getPriority()) {
                    serviceMap.put(entry.getKey(), entry.getValue());
                }
            }
        }
    }

    /**
     * Runs once from the constructor. It merges the host's apps, implementations and descriptions,
     * then records which plugins have providers to load later.
     */
    private void mergeHostProviderContent() {
        BdpRuntimeProvider provider = new BdpRuntimeProvider();
        mergeBdpApp(provider);
        mergeBdpServiceImpl(provider);
        mergeBdpService(provider);
        Map<String, String> pMap = provider.getPluginRuntimeProvider();
        if (pMap != null) {
            runtimeProviderMap.putAll(pMap);
        }
    }

    /**
     * Merges a provider object the caller already holds. Unlike the by-name overload, it takes no
     * lock and leaves runtimeProviderMap unchanged.
     */
    void addPluginBdpRuntimeProvider(IBdpRuntimeProvider provider) {
        if (provider == null) {
            return;
        }

        mergeBdpApp(provider);
        mergeBdpServiceImplWithCompare(provider);
        mergeBdpService(provider);
    }

    /**
     * Does nothing if the name is empty or not pending, for instance after its provider was
     * already merged and removed.
     */
    void addPluginBdpRuntimeProvider(String pluginName) {
        if (TextUtils.isEmpty(pluginName)) {
            Log.i(TAG, "addPluginBdpRuntimeProvider fail, pluginName empty");
            return;
        }

        String runtimeProviderClassName = runtimeProviderMap.get(pluginName);
        if (TextUtils.isEmpty(runtimeProviderClassName)) {
            Log.i(TAG, "addPluginBdpRuntimeProvider fail, runtimeProviderClassName empty");
            return;
        }

        // Locking on this keeps this merge and mergePluginRuntimeProvider from running at the same
        // time.
        synchronized (this) {
            Class<?> runtimeProviderClazz = loadPluginClass(pluginName, runtimeProviderClassName);
            if (runtimeProviderClazz == null) {
                Log.i(TAG, "addPluginBdpRuntimeProvider fail, runtimeProviderClass null");
                return;
            }
            try {
                IBdpRuntimeProvider provider = createNewInstance(runtimeProviderClazz);
                if (provider == null) {
                    Log.i(TAG, "addPluginBdpRuntimeProvider fail, provider null");
                    return;
                }
                mergeBdpApp(provider);
                mergeBdpServiceImplWithCompare(provider);
                mergeBdpService(provider);
                // Removing the entry marks the plugin as merged, so getService and
                // mergePluginRuntimeProvider won't load it again.
                runtimeProviderMap.remove(pluginName);
            } catch (Exception e) {
                Log.e(TAG, "addPluginBdpRuntimeProvider exception" + e.getMessage());
            }
        }
    }

    /**
     * Returns a copy, so callers can change the list without touching the registry.
     */
    List<IBdpApp> getAllBdpApps() {
        return new ArrayList<>(bdpApp.values());
    }

    List<BdpServiceInfo> getAllBdpService() {
        return new ArrayList<>(bdpService.values());
    }

    /**
     * Copies names and implementation priorities into a snapshot, passing true for the flag when
     * no plugin provider is left pending.
     */
    BdpSnapshot getBdpSnapshot(){
        Map<String, BdpSnapshot.ServiceImpl> map = new HashMap<>();
        for(Map.Entry<String, BdpServiceImplInfo> entry : serviceMap.entrySet()){
            map.put(entry.getKey(),new BdpSnapshot.ServiceImpl(entry.getValue().getServiceName(),entry.getValue().getPriority()));
        }
        return new BdpSnapshot(new ArrayList<>(bdpApp.keySet()), new ArrayList<>(bdpService.keySet()), map, runtimeProviderMap.isEmpty());
    }

    <T extends IBdpService> T getService(Class<T> clazz) {
        // If the lookup fails and providers are pending, merges every ready one and retries once.
        // If nothing is pending, a missing service returns null at once.
        T res = getServiceInternal(clazz);
        if (res == null && !runtimeProviderMap.isEmpty()) {
            timeTrace.recordPoint("mergePluginRuntimeProvider");
            mergePluginRuntimeProvider();
            timeTrace.costTime();
            res = getServiceInternal(clazz);
        }
        return res;
    }

    /**
     * Walks the pending providers. Empty class names are dropped, ready plugins are loaded,
     * instantiated, merged and removed, and plugins that aren't ready or that fail stay pending
     * for a later call.
     */
    void mergePluginRuntimeProvider() {
        if (runtimeProviderMap.isEmpty()) {
            Log.i(TAG, "plugin RuntimeProvider config empty");
            return;
        }
        // The plugin service must resolve from entries already merged, and getServiceInternal is
        // used so this can't re-enter getService.
        BdpPluginService pluginService = getServiceInternal(BdpPluginService.class);
        if (pluginService == null) {
            Log.i(TAG, "BdpPluginService is null，impossibility");
            return;
        }

        synchronized (this) {
            // Removing through the iterator lets the current entry be dropped during the walk.
            for (Iterator<Map.Entry<String, String>> iterator = runtimeProviderMap.entrySet().iterator(); iterator.hasNext(); ) {
                Map.Entry<String, String> entry = iterator.next();
                String pluginName = entry.getKey();
                String runtimeProviderClassName = entry.getValue();
                if (TextUtils.isEmpty(runtimeProviderClassName)) {
                    iterator.remove();
                    continue;
                }
                if (pluginService.isPluginReady(pluginName)) {
                    try {
                        Class runtimeProviderClass = pluginService.loadPluginClass(pluginName, runtimeProviderClassName);
                        if (runtimeProviderClass != null) {
                            // Unlike createNewInstance, a failure here, including a class that
                            // isn't an IBdpRuntimeProvider, throws into the catch below, and the
                            // entry stays pending.
                            IBdpRuntimeProvider provider = (IBdpRuntimeProvider) runtimeProviderClass.newInstance();
                            mergeBdpApp(provider);
                            mergeBdpServiceImplWithCompare(provider);
                            mergeBdpService(provider);
                            iterator.remove();
                            Log.i(TAG, "plugin RuntimeProvider merge success, removed");
                        } else {
                            Log.e(TAG, "plugin RuntimeProvider load result is null...");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Log.e(TAG, "mergePluginRuntimeProvider pluginService PluginNotReady");
                }
            }
        }
    }

    <T extends IBdpService> void registerService(Class<T> clazz, T service) {
        // A null class or service is ignored.
        if (clazz == null || service == null) {
            return;
        }

        // Registration overwrites any existing entry for the interface regardless of priority, and
        // then holds priority 99999 against later plugin entries.
        BdpServiceImplInfo info = new BdpServiceImplInfo(service.getClass(), RUNTIME_INJECT);
        serviceInstanceMap.put(service.getClass().getName(), service);
        serviceMap.put(clazz.getName(), info);
    }
}
