package com.bytedance.awemeopen.biz.carplay.env.def;

import android.app.Activity;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.bdp.bdpbase.annotation.BdpService;

/**
 * 行车娱乐限制
 */
@BdpService(
        category = "Media",
        title = "行车娱乐限制",
        owner = "sunjie",
        desc = "行车娱乐限制，超速会停止播放+弹出弹窗",
        since = "3.2.0")
public interface AoCarplaySpeedLimitService extends AoCarplayService {

    /**
     * Car play Driving limit interface.
     */
    interface CarplaySpeedLimitListener {

        /**
         * Limit status changing callback.
         *
         * @param isLimited : 是否被限制。 true: 限制； false：无限制
         */
        void onVideoLimit(boolean isLimited);
    }

    /**
     * 内容限制风格
     */
    enum LimitStyle {
        // 默认值，被限制时无动作
        DEFAULT,

        // 暂停播放
        PAUSE,

        // 非移动端需要播放
        LISTEN_OR_PAUSE,

        // 移动端需要播放
        LISTEN_OR_RESUME,
    }

    /**
     * CarSpeedLimitDialog: 行车娱乐限制弹窗
     */
    interface CarSpeedLimitDialog {
        /**
         * 展示对话框
         */
        void show(Activity activity);

        /**
         * 关闭对话框
         */
        void dismiss();

        /**
         * 对话框是否在展示
         *
         * @return 是否在展示，true: 展示，false: 不展示
         */
        boolean isShown();
    }

    /**
     * 创建限制对话框
     *
     * @return 行车娱乐弹窗
     */
    CarSpeedLimitDialog createCarSpeedLimitDialog();

    /**
     * 监听行车状态，操作req state：挂起恢复播放页面
     *
     * @param activity 当前的Activity
     * @param owner    当前的lifecycleOwner
     * @param listener 监听回调
     */
    void observeDrivingLimit(Activity activity, LifecycleOwner owner, CarplaySpeedLimitListener listener);

    /**
     * 解锁行车娱乐限制
     */
    void disableLimit();

    /**
     * 是否被限制
     *
     * @return true: 被限制，false ：无限制
     */
    boolean isLimited();

    /**
     * 获取当前限制样式
     */
    LimitStyle getLimitStyle();
}
