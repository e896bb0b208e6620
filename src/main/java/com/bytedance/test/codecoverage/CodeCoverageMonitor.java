/*
 * Builds a per-build cache path for JaCoCo coverage data, dumps the running agent's execution data
 * into that file on request, and uploads it. The constructor loads host build info through
 * appMessageLoad and derives the file name from it. setAppVersion and setDeviceID rebuild that
 * name, so data written earlier stays in the old file. The static InstrumentStatus is shared by
 * all instances, so one failed write turns off writing and uploading everywhere.
 */
package com.bytedance.test.codecoverage;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.auto.lite.lancet.LogLancet;
import com.bytedance.auto.lite.serviceapi.config.log.Level;
import com.bytedance.test.codecoverage.utils.appMessageLoad;
import com.bytedance.test.codecoverage.utils.dataUploadUtils;
import com.bytedance.test.codecoverage.utils.jacocoDataCollect;

import java.lang.reflect.InvocationTargetException;
import java.util.Map;

public class CodeCoverageMonitor {
    private static final String LOGTAG = "CodeCoverageMonitor";
    private String SDCardCachePath;
    private String DataCacheFilePath = "";
    private String DeviceID = "";
    private String AppVersion = "001";
    private boolean ReleaseMode = true;
    /**
     * Static, so a failure in any instance's dataWriteNow disables every instance for the rest of
     * the process.
     */
    private static boolean InstrumentStatus = true;
    private boolean MiraMonitorStatus = true; // false时， 不使用jacoco插件化分支收集

    private appMessageLoad pluginMessage; // 主工程pipeline,commitID等信息； 插件代码化分支列表,commitID等信息

    public CodeCoverageMonitor(String SDCardCachePath, boolean ReleaseMode,  Context context, boolean MiraMonitorStatus){
        this.SDCardCachePath = SDCardCachePath;
        this.ReleaseMode = ReleaseMode;
        this.MiraMonitorStatus = MiraMonitorStatus;
        // Must run before setDataCacheFilePath, which reads the app name, branch and commit from
        // pluginMessage.
        this.pluginMessage = new appMessageLoad(context, MiraMonitorStatus);
        setDataCacheFilePath();
    }

    // 设置COV的缓存文件路径信息
    private void setDataCacheFilePath() {
        if (!SDCardCachePath.endsWith("/")){
            SDCardCachePath = SDCardCachePath + "/";
        }
        // Example: SDCardCachePath "/sdcard/cov", app "demo", branch "dev/a", commit "c1", no
        // device ID and release mode give /sdcard/cov/demo___001___dev-a___c1___null___release.ec.
        String _jacocoBranch = pluginMessage.getHostGitBranch().replaceAll("/", "-");
        String _jacocoCommit = pluginMessage.getHostGitCommit();
        String _extNameDeviceID = (DeviceID.equals(""))?"null":DeviceID;
        String _extNamePackageTYPE = (ReleaseMode)?"release":"debug";

        this.DataCacheFilePath = SDCardCachePath + pluginMessage.getHostAppName() + "___" + AppVersion
                + "___" + _jacocoBranch + "___" + _jacocoCommit + "___" + _extNameDeviceID + "___" + _extNamePackageTYPE + ".ec";
    }

    public boolean dataUpload() {
        if (InstrumentStatus) {
            String NeedUploadFilePath = DataCacheFilePath;
            String JSONString = "{}";
            // The shown plugin JSON is an empty object, so both branches send "{}".
            if (MiraMonitorStatus){
                JSONString = appMessageLoad.getPluginMessage2JSONString();
            }
            return dataUploadUtils.dataFileUpload(NeedUploadFilePath, JSONString);
        }
        return false;
    }

    // 立即写数据
    public void dataWriteNow() {
        if (InstrumentStatus) {
            try{
                jacocoDataCollect.writeCoverageData(DataCacheFilePath);
            } catch (Throwable t) {
                // Any Throwable, including I/O errors on the cache file, disables further writes
                // and uploads; the two checks only pick the log message.
                InstrumentStatus = false;
                if (t instanceof  ClassNotFoundException){
                    LogLancet.printLog(Level.I, LOGTAG, "There is no byteCov probes in APK！");
                }
                if (t instanceof InvocationTargetException){
                    LogLancet.printLog(Level.I, LOGTAG, "JacocoAgent is not start!!");
                }
            }
        }
    }

    public Map<String, Integer> getCoveragePluginList(){
        return pluginMessage.getCoveragePluginMessage();
    }

    // get set 函数
    public String getDeviceID() {
        return DeviceID;
    }

    public boolean getInstrumentStatus(){
        return InstrumentStatus;
    }

    public boolean getMiraMonitorStatus(){
        return MiraMonitorStatus;
    }

    /**
     * Null or empty values are ignored. Otherwise the cache path is rebuilt, which sends later
     * writes and uploads to a new file.
     */
    public void setAppVersion(String AppVersion) {
        if (!TextUtils.isEmpty(AppVersion)){
            this.AppVersion = AppVersion;
            setDataCacheFilePath();
        }
    }

    /**
     * A set ID replaces "null" in the file name; null or empty input is ignored.
     */
    public void setDeviceID(String DeviceID) {
        if (!TextUtils.isEmpty(DeviceID)){
            this.DeviceID = DeviceID;
            setDataCacheFilePath();
        }
    }

    /**
     * Only changes whether dataUpload attaches plugin JSON. pluginMessage keeps the value given at
     * construction, and the path is not rebuilt.
     */
    public void setMiraMonitorStatus(boolean MiraMonitorStatus){
        this.MiraMonitorStatus = MiraMonitorStatus;
    }
}
