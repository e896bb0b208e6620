/*
 * Initialises the ALog logger once per process, using the host application taken from the service
 * manager. If that succeeds, it registers ALog's log directory with the crash service. It also
 * passes an observer through which the crash service can force pending log data to be flushed to
 * file.
 */
package com.bytedance.awemeopen.infra.plugs.alog.init;

import android.app.Application;

import com.bytedance.awemeopen.servicesapi.ServiceManager;
import com.bytedance.awemeopen.servicesapi.context.AoHostService;
import com.bytedance.awemeopen.servicesapi.npth.AoALogCrashObserver;
import com.bytedance.awemeopen.servicesapi.npth.AoNpthService;
import com.bytedance.awemeopen.servicesapi.utils.PlugDependSDKInitializer;
import com.bytedance.bdp.bdpbase.manager.BdpManager;
import com.ss.android.agilelogger.ALog;
import com.ss.android.agilelogger.ALogConfig;

public final class AlogInitializer implements PlugDependSDKInitializer {

    @Override
    public void initDepSDK(boolean debug) {
        init(debug);
    }

    /**
     * Returns early once ALog reports success, so repeated initDepSDK calls do nothing; an earlier
     * init that failed is attempted again.
     */
    private void init(boolean debug) {
        if (hasInit()) {
            return;
        }
        Application application = ServiceManager.INSTANCE.getService(AoHostService.class).getHostApplication();
        // Caps the log directory at 20 MiB (20 * 1024 * 1024 bytes), with a per-size limit of 2
        // MiB.
        ALogConfig config = new ALogConfig.Builder(application)
                .setMaxDirSize(20 * 1024 * 1024)
                .setPerSize(2 * 1024 * 1024)
                .build();
        ALog.setDebug(debug);
        ALog.changeLevel(3);
        ALog.init(config);
        // The crash collector is wired only after a successful init, because it reads the log
        // directory path from ALog's config.
        if (ALog.isInitSuccess()) {
            AoNpthService aoNpthService = BdpManager.getInst().getService(AoNpthService.class);
            aoNpthService.enableALogCollector(ALog.sConfig.getLogDirPath(), new AoALogCrashObserver() {
                @Override
                public void flushAlogDataToFile() {
                    ALog.syncFlush();
                }
            });
        }
    }

    public final boolean hasInit() {
        return ALog.isInitSuccess();
    }
}
