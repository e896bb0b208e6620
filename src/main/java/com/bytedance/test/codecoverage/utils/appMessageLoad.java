/*
 * Loads the host app's name, git branch and commit from the asset byte_cov/main.properties into
 * static fields and serves them to CodeCoverageMonitor, along with plugin information that is
 * empty in the shown code. Loading happens once per process: the first constructor call reads the
 * asset with that instance's Context, and later instances reuse the static values. When the asset
 * cannot be read, the built-in defaults stay in place.
 */
package com.bytedance.test.codecoverage.utils;

import android.content.Context;
import android.content.res.AssetManager;

import com.bytedance.auto.lite.lancet.LogLancet;
import com.bytedance.auto.lite.serviceapi.config.log.Level;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class appMessageLoad {
    private Context mContext;
    private boolean MiraMonitorStatus = true;
    private static final String LOGTAG = "CoverageMonitor";
    /**
     * Set after the first load attempt even if the asset could not be read, so a failed load is
     * never retried.
     */
    private static boolean appMessageLoadHasInit = false;

    // 主工程信息
    private static String HOST_APP_NAME = "tt_bytecov";
    private static String HOST_GIT_BRANCH = "test_jacoco";
    private static String HOST_GIT_COMMIT = "ecf00a5_20141205";

    // 插件信息
    private static Map<String,String> PLUGIN_MESSAGE_MAP = new HashMap<>();


    /**
     * Unlike the two-argument form, this also runs the plugin loader, which does nothing here.
     */
    public appMessageLoad(Context context){
        mContext = context;
        if (!appMessageLoadHasInit) {
            jacocoHostMessageLoad(); // 主工程信息
            jacocoPluginMessageLoad(); // 插件信息
            appMessageLoadHasInit  = true;
        }
    }
    public appMessageLoad(Context context, boolean MiraMonitorStatus){
        mContext = context;
        this.MiraMonitorStatus = MiraMonitorStatus;
        if (!appMessageLoadHasInit) {
            jacocoHostMessageLoad(); // 主工程信息
            appMessageLoadHasInit  = true;
        }
    }

    private synchronized void addPlugin(String pluginID) {
    }

    /**
     * An empty JsonObject, so this always returns "{}".
     */
    public synchronized static String getPluginMessage2JSONString(){
        JsonObject pluginsMessage_json = new JsonObject();
        return pluginsMessage_json.toString();
    }

    // 主工程信息
    private void jacocoHostMessageLoad() {
        try {
            // 读取项目信息
            Properties properties = new Properties();
            AssetManager assetManager = mContext.getAssets();
            InputStream inputStream = null;
            try {
                inputStream = assetManager.open("byte_cov/main.properties");
                properties.load(inputStream);
            } catch (IOException e) {
                LogLancet.printLog(Level.I, LOGTAG, "host message byte_cov/main.properties load error!");
                // Returns with the defaults untouched; the finally block still closes any stream
                // that was opened.
                return;
            } finally {
                if (inputStream !=null)
                    inputStream.close();
            }
            // A property set to an empty string keeps its default.
            if (!properties.getProperty("GITREPO_ID").equals("")){
                HOST_APP_NAME = properties.getProperty("GITREPO_ID");
            }
            if (!properties.getProperty("BRANCH_BUILD").equals("")){
                HOST_GIT_BRANCH = properties.getProperty("BRANCH_BUILD");
                // Slashes become dashes so the branch cannot add directory levels to the cache
                // file name built from it.
                HOST_GIT_BRANCH = HOST_GIT_BRANCH.replaceAll("/", "-");
            }
            if (!properties.getProperty("COMMIT_BUILD").equals("")){
                HOST_GIT_COMMIT = properties.getProperty("COMMIT_BUILD");
            }
        } catch (IOException e){
            LogLancet.printLog(Level.I, LOGTAG, "host properties load error!");
        }
    }

    // 主工程的插件信息
    private void jacocoPluginMessageLoad() {
    }

    /**
     * Returns a new empty map on each call, so callers may modify it without touching shared
     * state.
     */
    public Map<String,Integer> getCoveragePluginMessage() {
       return new HashMap<>();
    }

    // get函数
    public String getHostAppName() {
        return HOST_APP_NAME;
    }

    public String getHostGitBranch() {
        return HOST_GIT_BRANCH;
    }

    public String getHostGitCommit() {
        return HOST_GIT_COMMIT;
    }

}
