/*
 * Declares the projection contract: queries for support and display id, a dialog built with Kotlin
 * select and hide callbacks, start and stop notifications, and handler registration. A handler
 * registered here is removed through unregisterProjectionHandler using the same instance.
 */
package com.bytedance.awemeopen.biz.carplay.env.def;

import android.app.Activity;
import android.content.Context;

import com.bytedance.bdp.bdpbase.annotation.BdpService;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

/**
 * 媒体化投射逻辑
 */
@BdpService(
        category = "UI",
        title = "投屏服务",
        owner = "chenhao",
        desc = "投屏服务",
        since = "1.0.6"
)
public interface AoVideoProjectionService extends AoCarplayService {

    /**
     * 投屏能力是否对媒体化可用
     */
    boolean isSupported(Context context);

    /**
     * 投屏getRealDisplayId
     */
    int getTargetDisplayId(int displayId);

    /**
     * 投屏控制是否调用stopProjection/startProjection
     */
    boolean needPlayWhenProjection();

    /**
     * 获取投屏使用的displayId
     */
    int getDisplayId(Context context);

    /**
     * 是否走全屏投屏逻辑
     */
    boolean fullScreenProjection();

    /**
     * fullScreenProjection为true生效
     * 非全屏是否在推to Activity，也就是切换页面会退出投屏
     */
    boolean supportProjectionWithDisplay(int displayId);

    /**
     * 创建投屏窗口
     */
    VideoProjectionDialog getProjectionDialog(Function0<Unit> selectCallback, Function0<Unit> hideCallback);

    /**
     * 通知开始投屏
     */
    void notifyStartProjection(int displayId);

    /**
     * 通知停止投屏
     */
    void notifyStopProjection();

    /**
     * 透出全屏
     */
    void onVideoFullscreenChange(Activity activity, boolean isFullScreen);

    /**
     * 停止投屏
     */
    void stopProjection();

    /**
     * 开始投屏
     */
    void startProjection();

    /**
     * 注册投屏接口，兼容新老投屏逻辑
     */
    void registerProjectionHandler(VideoProjectionHandler videoProjectionHandler);

    /**
     * Counterpart of registerProjectionHandler. Pass the same handler instance that was registered
     * so that it can be removed.
     */
    void unregisterProjectionHandler(VideoProjectionHandler videoProjectionHandler);
}
