/*
 * Implements IVideoPreloadConfig through fixed answers and small anonymous adapters. Its only
 * state is the IPreloaderExperiment passed to the constructor, which getExperiment hands back
 * unchanged. The network speed manager forwards each call to the speed calculator fetched from
 * ISimKitService.getInstance() at the moment of the call, so it keeps no speed data of its own.
 * The other getters delegate to the interface's default methods, return null, or build a fresh
 * anonymous object on each call. Those objects return constants or pass their input straight back.
 * Callers must handle null from getters such as getVideoCachePlugin, getNetClient and getAppLog.
 */
package com.ss.android.ugc.aweme.simkit.config.preload;

import android.content.Context;

import com.ss.android.ugc.aweme.player.sdk.api.INetClient;
import com.ss.android.ugc.aweme.player.sdk.api.IPortraitService;
import com.ss.android.ugc.aweme.player.sdk.api.ISensitiveSceneTransmitter;
import com.ss.android.ugc.aweme.player.sdk.model.IResolution;
import com.ss.android.ugc.aweme.player.sdk.model.IVideoModel;
import com.ss.android.ugc.aweme.playereventreporter.VideoInfo;
import com.ss.android.ugc.aweme.simkit.ISimKitService;
import com.ss.android.ugc.aweme.speedpredictor.api.SpeedRecord;
import com.ss.android.ugc.aweme.video.preload.IVideoPreloadConfig;
import com.ss.android.ugc.aweme.video.preload.api.IAppLog;
import com.ss.android.ugc.aweme.video.preload.api.ICacheHelper;
import com.ss.android.ugc.aweme.video.preload.api.IMLServiceSpeedModel;
import com.ss.android.ugc.aweme.video.preload.api.IMusicService;
import com.ss.android.ugc.aweme.video.preload.api.INetworkSpeedManager;
import com.ss.android.ugc.aweme.video.preload.api.IPlayEventReportService;
import com.ss.android.ugc.aweme.video.preload.api.IPlayerCommonParamManager;
import com.ss.android.ugc.aweme.video.preload.api.IPlayerPgoPlugin;
import com.ss.android.ugc.aweme.video.preload.api.IPreloadStrategy;
import com.ss.android.ugc.aweme.video.preload.api.IPreloaderExperiment;
import com.ss.android.ugc.aweme.video.preload.api.IQOSSpeedUpService;
import com.ss.android.ugc.aweme.video.preload.api.IStorageManager;
import com.ss.android.ugc.aweme.video.preload.api.IVideoCachePlugin;
import com.ss.android.ugc.playerkit.model.ProcessUrlData;
import com.ss.android.ugc.playerkit.model.RequestInfo;
import com.ss.android.ugc.playerkit.simapicommon.model.SimVideoUrlModel;
import com.ss.android.ugc.playerkit.videoview.bean.DashBitateSelectResult;
import com.ss.android.ugc.playerkit.videoview.urlselector.IVideoUrlProcessor;

import java.io.File;
import java.util.List;

import org.json.JSONObject;

public class DefaultVideoPreloadConfig implements IVideoPreloadConfig {

    /**
     * Assigned only in the constructor. Whatever is passed, including null, is returned as is by
     * getExperiment.
     */
    private IPreloaderExperiment mPreloaderExperiment;

    public DefaultVideoPreloadConfig(IPreloaderExperiment preloaderExperiment) {
        mPreloaderExperiment = preloaderExperiment;
    }

    /**
     * SDK是否使用了新版本预加载
     */
    @Override
    public boolean isPreloadV3Enabled() {
        return false;
    }

    @Override
    public IPreloaderExperiment getExperiment() {
        return mPreloaderExperiment;
    }

    /**
     * The IVideoPreloadConfig.super form calls the interface's own default implementation, so the
     * result is whatever that default gives. The same holds for the other super delegations below.
     */
    @Override
    public IQOSSpeedUpService getQOSSpeedUpService() {
        return IVideoPreloadConfig.super.getQOSSpeedUpService();
    }

    @Override
    public INetworkSpeedManager getSpeedManager() {
        // A new anonymous manager is built on every call. It holds no fields and looks the
        // calculator up again inside each method, so separate instances act alike.
        return new INetworkSpeedManager() {
            @Override
            public int getDEFAULT_QUEUE_CAPACITY() {
                return ISimKitService.getInstance().getSpeedCalculator().getDefaultQueueSize();
            }

            // Both setters go to setSpeedQueueSize, so setting the default capacity changes the
            // speed queue size. The getter above reads a different calculator method,
            // getDefaultQueueSize.
            @Override
            public void setDEFAULT_QUEUE_CAPACITY(int queueCapacity) {
                ISimKitService.getInstance().getSpeedCalculator().setSpeedQueueSize(queueCapacity);
            }

            @Override
            public void setSpeedQueueSize(int queueSize) {
                ISimKitService.getInstance().getSpeedCalculator().setSpeedQueueSize(queueSize);
            }

            /**
             * 传入每次下载视频的平均速度
             */
            @Override
            public void monitorVideoSpeed(double avgSpeed, double avgSize, long avgTime) {
                // avgSpeed is ignored. The record is built from avgSize times 8 and avgTime, so
                // avgSize 1000 with avgTime 200 gives SpeedRecord(8000.0, 200).
                ISimKitService.getInstance().getSpeedCalculator().monitorVideoSpeed(new SpeedRecord(avgSize * 8d, avgTime));
            }

            @Override
            public void calculateSpeed() {
                // The value from getSpeedInBitPerSec is thrown away, since this method returns
                // nothing. Any effect comes only from inside the calculator call.
                ISimKitService.getInstance().getSpeedCalculator().getSpeedInBitPerSec();
            }

            /**
             * 得到当前平均速度
             */
            @Override
            public int getAverageSpeedInKBps() {
                return ISimKitService.getInstance().getSpeedCalculator().getSpeedInKBps();
            }

            /**
             * 通知网速变化
             */
            @Override
            public void notifySpeedChange() {
                ISimKitService.getInstance().getSpeedCalculator().notifySpeedChange();
            }

            // Empty body, so calling it changes nothing.
            @Override
            public void setRealSpeedManager() {

            }
        };
    }

    @Override
    public IVideoCachePlugin getVideoCachePlugin() {
        return null;
    }

    @Override
    public INetClient getNetClient() {
        return null;
    }

    @Override
    public IPlayerCommonParamManager getPlayerCommonParamManager() {
        // A fresh adapter on each call. Both checks report false, and add2Log returns the same
        // JSONObject it received, unchanged. A null argument comes back as null.
        return new IPlayerCommonParamManager() {
            @Override
            public boolean isBreakResumeCheckEnabled() {
                return false;
            }

            @Override
            public boolean isForceRequestValidation() {
                return false;
            }

            @Override
            public JSONObject add2Log(JSONObject builder) {
                return builder;
            }
        };
    }

    @Override
    public IPreloadStrategy getPreloadStrategy() {
        // Neither method decides anything: canPreload gives 0 (UNDEFINE) and getPreloadTasks null.
        return new IPreloadStrategy() {
            // All three arguments are ignored, so every flag, priority and task count gets the
            // same answer.
            @Override
            public int canPreload(long mdlFlags, long priority, int taskCount) {
                return 0;
            }

            @Override
            public List getPreloadTasks() {
                return null;
            }
        };
    }

    @Override
    public ISensitiveSceneTransmitter getSensitiveSceneTransmitter() {
        return null;
    }

    @Override
    public IPlayEventReportService getPlayerEventReportService() {
        // All three report methods have empty bodies, so request info, CDN URLs and video info
        // passed in are dropped.
        return new IPlayEventReportService() {
            @Override
            public void addRequestInfo(String key, RequestInfo requestInfo) {
            }

            @Override
            public void reportCdnIP(String key, String longCdnUrl) {
            }

            @Override
            public void reportUpdateVideoInfo(String key, VideoInfo videoInfo) {
            }
        };
    }

    /**
     * Both the DASH bitrate choice and the resolution choice below return null, whatever model or
     * URI is given.
     */
    @Override
    public DashBitateSelectResult getProperBitrateForDash(SimVideoUrlModel urlModel, IVideoModel caller, boolean progressive) {
        return null;
    }

    @Override
    public IResolution getProperResolution(String uri, IVideoModel caller) {
        return null;
    }

    @Override
    public IVideoUrlProcessor createVideoUrlProcessor() {
        return IVideoPreloadConfig.super.createVideoUrlProcessor();
    }

    @Override
    public ProcessUrlData getSelectedBitrateForColdBoot(SimVideoUrlModel urlModel) {
        return IVideoPreloadConfig.super.getSelectedBitrateForColdBoot(urlModel);
    }

    @Override
    public boolean isDashABREnabled() {
        return false;
    }

    @Override
    public IMLServiceSpeedModel getMLServiceSpeedModel() {
        // getRefreshInterval returns the speed it was given, boxed to Integer, so speed 300 gives
        // 300.
        return new IMLServiceSpeedModel() {
            @Override
            public Integer getRefreshInterval(int speed) {
                return speed;
            }
        };
    }

    @Override
    public IStorageManager getStorageManager() {
        return new IStorageManager() {

            @Override
            public boolean isStrategyEnabled() {
                return false;
            }

            @Override
            public File getCacheDir(Context context, StorageStrategy strategy) {
                // The strategy argument is ignored and the Context's cache directory is returned.
                // A null context throws NullPointerException here.
                return context.getCacheDir();
            }
        };
    }

    @Override
    public boolean enableLoadMorePreload() {
        return IVideoPreloadConfig.super.enableLoadMorePreload();
    }

    @Override
    public boolean forbidBypassCookie() {
        return IVideoPreloadConfig.super.forbidBypassCookie();
    }

    @Override
    public IAppLog getAppLog() {
        return null;
    }

    @Override
    public IPortraitService getPortraitService() {
        return IVideoPreloadConfig.super.getPortraitService();
    }

    /**
     * Unlike most flags in this class, this one is true.
     */
    @Override
    public boolean isUseLastNetworkSpeed() {
        return true;
    }

    @Override
    public ICacheHelper getCacheHelper() {
        // The helper reports itself disabled, returns false from hitLocal and a null path for
        // every vid.
        return new ICacheHelper() {
            @Override
            public boolean isEnabled() {
                return false;
            }

            @Override
            public boolean hitLocal(String vid) {
                return false;
            }

            @Override
            public String getVideoPath(String vid) {
                return null;
            }
        };
    }

    /**
     * Preloading is allowed unconditionally. The strategy's canPreload above is a separate method
     * that returns 0.
     */
    @Override
    public boolean canPreload() {
        return true;
    }

    @Override
    public boolean useSyncPreloadStyle() {
        return IVideoPreloadConfig.super.useSyncPreloadStyle();
    }

    @Override
    public boolean isPlayerPreferchCaption() {
        return false;
    }

    @Override
    public boolean isPlayerPreferchTtsAudio() {
        return false;
    }

    /**
     * Declared float: the int literal 0 widens to 0.0f. The TTS audio size below does the same.
     */
    @Override
    public float playerPreferchCaptionSize() {
        return 0;
    }

    @Override
    public float playerPreferchTtsAudioSize() {
        return 0;
    }

    /**
     * Returns 1 as the bitrate quality, with no dependence on the experiment field.
     */
    @Override
    public int getBitrateQuality() {
        return 1;
    }

    @Override
    public IPlayerPgoPlugin getPlayerPgoPlugin() {
        // Always reports the plugin as not installed.
        return new IPlayerPgoPlugin() {
            @Override
            public boolean isPlayerPgoPluginInstalled() {
                return false;
            }
        };
    }

    @Override
    public IMusicService getMusicService() {
        // The music play retry count is 0.
        return new IMusicService() {
            @Override
            public int getMusicPlayRetryCount() {
                return 0;
            }
        };
    }

    /**
     * Network RTT, network type, scene JSON and strategy center all defer to the interface
     * defaults.
     */
    @Override
    public int getNetworkRttMs() {
        return IVideoPreloadConfig.super.getNetworkRttMs();
    }

    @Override
    public int getNetworkType() {
        return IVideoPreloadConfig.super.getNetworkType();
    }

    @Override
    public String preloadConfigJsonInScene() {
        return IVideoPreloadConfig.super.preloadConfigJsonInScene();
    }

    @Override
    public boolean strategyCenterEnabled() {
        return IVideoPreloadConfig.super.strategyCenterEnabled();
    }
}
