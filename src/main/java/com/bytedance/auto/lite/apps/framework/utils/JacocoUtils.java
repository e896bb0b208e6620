/*
 * Collects code coverage through a CodeCoverageMonitor and either uploads it once, uploads it
 * every 60 seconds on a background loop, or writes it locally without uploading. Each public entry
 * point lazily calls jacocoInit while the state is 0. Init checks the debuggable flag and the
 * local test channel, then either builds the monitor (state 1) or marks the environment
 * unsupported (state 2). Uploads and writes only act in state 1, and only while the monitor
 * reports that instrumentation is on.
 */
package com.bytedance.auto.lite.apps.framework.utils;

import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import com.bytedance.auto.lite.infra.core.applog.CubeAppLogger;
import com.bytedance.auto.lite.infra.core.context.CubeContext;
import com.bytedance.auto.lite.infra.core.env.CubeEnv;
import com.bytedance.auto.lite.infra.core.log.CubeLogger;
import com.bytedance.auto.lite.infra.core.util.AUtils;
import com.bytedance.auto.lite.launch.utils.EnvironmentUtils;
import com.bytedance.common.utility.concurrent.ThreadPlus;
import com.bytedance.test.codecoverage.CodeCoverageMonitor;

import java.util.Map;

/**
 * jacoco 工具
 *
 */
public final class JacocoUtils {
    private static final String JACOCO_TAG = "JacocoUtils";
    /**
     * 代码覆盖率监控
     */
    private static CodeCoverageMonitor coverageMonitor;

    /**
     * Seconds between periodic uploads; the loop sleeps TIME_INTERVAL * 1000 ms, which is 60000
     * ms.
     */
    private static final int TIME_INTERVAL = 60;

    /**
     * 上一次获取到的 External Storage stat
     */
    private volatile static String sLastExternalStorageState;
    /**
     * 上次获取 External Storage stat 的时间
     */
    private volatile static long sLastGetExternalStorageStateTime = -1L;

    private static final String ANDROID_DATA_PACKAGE_PATH = "/Android/data/";

    /**
     * (0) 代表未初始化；(1) 代表初始化成功；(2) 代表环境不满足，不启用
     */
    private static int sHasJacocoUtilsInited = 0;

    /**
     * Set once the periodic loop is requested, so repeated uploadCoverageFileTask calls do not
     * start more threads.
     */
    private static boolean sUploadCoverageDataTaskInited = false;

    /**
     * Passed to the monitor; false only when the app is debuggable.
     */
    private static boolean sReleaseMode = true;

    private static String serviceId;

    //  不允许使用
    private JacocoUtils() {
    }

    /**
     * Sets sReleaseMode as a side effect, falling back to release when the flag cannot be read.
     * Whether coverage is enabled comes from the local test channel check alone.
     */
    private static boolean envInspection(){
        try {
            if((CubeContext.getApplication().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0){
                sReleaseMode = false;
            }else {
                sReleaseMode = true;
            }
        }catch (Exception e){
            sReleaseMode = true;
        }
        //如果不是本地打包测试，那就直接不启用。
        return AUtils.INSTANCE.isLocalTestChannel();
    }

    /**
     * coverageMonitor is only assigned in jacocoInit when the state becomes 1, so call this after
     * that has happened.
     */
    public static Map<String,Integer> getCoveragePluginList(){
        return coverageMonitor.getCoveragePluginList();
    }

    private static String getDeviceId(){
        return CubeAppLogger.deviceId();
    }

    private static void jacocoInit() {
        // State 2 makes the check below skip creating the monitor, and nothing resets it, so init
        // is not retried.
        if(!envInspection()){
            sHasJacocoUtilsInited = 2;
        }
        CubeLogger.d("jacoco","appLogService getDeviceId:" + serviceId);
        if (!(sHasJacocoUtilsInited != 0)) {
            // The monitor writes under the SD card cache path, and it gets the version code and
            // device id before the state is set to 1.
            coverageMonitor = new CodeCoverageMonitor(EnvironmentUtils.getSDCardCachePath(CubeContext.getApplication()), sReleaseMode, CubeContext.getApplication(), false);
            coverageMonitor.setAppVersion(String.valueOf(CubeEnv.getVersionCode()));
            coverageMonitor.setDeviceID(getDeviceId());
            sHasJacocoUtilsInited = 1;
        }
    }

    private static void uploadCoverageDataCore(boolean uploadOnce) {
        // The short-circuit keeps coverageMonitor from being read when init did not reach state 1.
        if ((sHasJacocoUtilsInited != 1) || !coverageMonitor.getInstrumentStatus()) {
            CubeLogger.d("jacoco","uploadCoverageDataCore sHasJacocoUtilsInited:" + sHasJacocoUtilsInited + " uploadOnce：" + uploadOnce );
            return;
        }
        new ThreadPlus() {
            @Override
            public void run() {
                try {
                    CubeLogger.d("jacoco","uploadCoverageDataCore run");
                    // The device id is fetched on the worker thread and is used only if the
                    // monitor's own id is still empty.
                    String serviceId = JacocoUtils.getDeviceId();
                    if (!uploadOnce) {
                        // Each pass writes, then uploads, then sleeps 60 s; the loop ends after a
                        // pass in which instrumentation is reported off.
                        while (true) {
                            if(TextUtils.isEmpty(coverageMonitor.getDeviceID())){
                                coverageMonitor.setDeviceID(serviceId);
                            }
                            coverageMonitor.dataWriteNow();
                            coverageMonitor.dataUpload();
                            if (coverageMonitor.getInstrumentStatus()) {
                                try {
                                    Thread.sleep(TIME_INTERVAL * 1000L);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                break;
                            }
                        }
                    } else {
                        if(TextUtils.isEmpty(coverageMonitor.getDeviceID())){
                            coverageMonitor.setDeviceID(serviceId);
                        }
                        coverageMonitor.dataWriteNow();
                        coverageMonitor.dataUpload();
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * 上传覆盖率数据:dci(单次)
     */
    public static void uploadCoverageFileNow() {
        CubeLogger.d("jacoco","uploadCoverageFileNow sHasJacocoUtilsInited:" + sHasJacocoUtilsInited );
        if (0 == sHasJacocoUtilsInited) {
            jacocoInit();
        }
        uploadCoverageDataCore(true);
    }

    /**
     * 上传覆盖率数据：timer（每60s钟上传一次）
     */
    public static void uploadCoverageFileTask() {
        CubeLogger.d("jacoco","uploadCoverageFileTask sHasJacocoUtilsInited:" + sHasJacocoUtilsInited );
        if (0 == sHasJacocoUtilsInited) {
            jacocoInit();
        }
        if (sUploadCoverageDataTaskInited) {
            return;
        }
        // The flag is set before the thread starts and stays set even if the guard in
        // uploadCoverageDataCore returns early, so no later call retries.
        sUploadCoverageDataTaskInited = true;
        uploadCoverageDataCore(false);
    }

    /**
     * 直接写入数据
     */
    public static void writeCoverageData(){
        if (0 == sHasJacocoUtilsInited) {
            jacocoInit();
        }
        // Writes locally without uploading and without starting a thread.
        if ((sHasJacocoUtilsInited == 1) && coverageMonitor.getInstrumentStatus()) {
            if (TextUtils.isEmpty(coverageMonitor.getDeviceID())) {
                coverageMonitor.setDeviceID(getDeviceId());
            }
            coverageMonitor.dataWriteNow();
        }
    }
}
