/*
 * Collects network traffic through a singleton that hands each call to a main-process or
 * sub-process collector, chosen when the singleton is built. init passes its two sampling flags to
 * that collector only on the first call, while later calls just overwrite the locally stored
 * flags. Metric start/stop and config updates are synchronized on the singleton, so they never run
 * at the same time.
 */
package com.bytedance.apm.perf.traffic;

import com.bytedance.apm.listener.ITrafficCallback;
import com.bytedance.apm.perf.traffic.collector.ITrafficCollector;
import com.bytedance.apm.perf.traffic.collector.MainProcessCollector;
import com.bytedance.apm.perf.traffic.collector.SubProcessCollector;
import com.bytedance.apm.perf.traffic.conf.TrafficConfig;
import com.bytedance.apm6.foundation.context.ApmContext;

public class TrafficCollector implements ITrafficCollector {

    private static final class SingletonHolder {
        private static final TrafficCollector INSTANCE = new TrafficCollector();
    }

    public static TrafficCollector getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * A callback is registered only in the main process; in other processes the call does nothing,
     * since only MainProcessCollector keeps a callback.
     */
    public static void setCallback(ITrafficCallback cb) {
        if (ApmContext.isMainProcess()) {
            MainProcessCollector.setCallback(cb);
        }
    }

    private volatile boolean initialized = false;
    private volatile boolean started = false;
    private boolean isTrafficCollectHit = false;
    private boolean isTrafficExceptionCollectHit = false;

    private ITrafficCollector collectorImpl;

    private TrafficCollector() {
        collectorImpl = ApmContext.isMainProcess() ? new MainProcessCollector() : new SubProcessCollector();
    }

    @Override
    public void init(boolean isTrafficCollectHit, boolean isTrafficExceptionCollectHit) {
        // The flags are stored on every call, even after the first, but only the values from the
        // first call ever reach collectorImpl.
        this.isTrafficCollectHit = isTrafficCollectHit;
        this.isTrafficExceptionCollectHit = isTrafficExceptionCollectHit;

        // Repeated init calls return here, so collectorImpl.init runs at most once per successful
        // pass through this check.
        if (initialized) {
            return;
        }
        initialized = true;
        collectorImpl.init(isTrafficCollectHit, isTrafficExceptionCollectHit);
    }

    @Override
    public synchronized void startMetric(String metric, boolean sync) {
        collectorImpl.startMetric(metric, sync);
    }

    @Override
    public synchronized void stopMetric(String metric) {
        collectorImpl.stopMetric(metric);
    }

    @Override
    public synchronized void updateConfig(TrafficConfig config) {
        collectorImpl.updateConfig(config);
    }

}
