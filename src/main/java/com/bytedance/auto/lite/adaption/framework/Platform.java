/*
 * Declares the hooks a platform adapter supplies: component setup, running and boot, plus
 * factories and getters for network checks, limit dialogs and monitors, vehicle info, system UI
 * settings, activity callbacks, audio focus and web view hooks. Three getters have default bodies
 * that delegate to the static helpers in DefaultImpls. An implementation that does not override
 * them gets the shared DefaultNetworkCheck.INSTANCE for the network check and null for the account
 * adapter and the web hook handler, so callers must handle those nulls.
 */
package com.bytedance.auto.lite.adaption.framework;

import android.content.Context;

import com.bytedance.auto.lite.adaption.common.IAccountAdapter;
import com.bytedance.auto.lite.adaption.common.IActivityCallbacks;
import com.bytedance.auto.lite.adaption.common.IAudioFocus;
import com.bytedance.auto.lite.adaption.common.ILimitMonitor;
import com.bytedance.auto.lite.adaption.common.INetworkCheck;
import com.bytedance.auto.lite.adaption.common.ISystemUiSettings;
import com.bytedance.auto.lite.adaption.common.IVehicle;
import com.bytedance.auto.lite.adaption.common.IWebViewHookHandler;
import com.bytedance.auto.lite.adaption.common.LimitDialog;
import com.bytedance.auto.lite.adaption.platform.DefaultNetworkCheck;

public interface Platform {

    // 配置
    void setupComponent();

    // 运行component
    void runComponent();

    // 平台启动
    void boot(Context context);

    // 检查网络
    default INetworkCheck getNetworkCheck() {
        return DefaultImpls.getNetworkCheck(this);
    }

    // Limit Dialog
    LimitDialog createLimitDialog();

    // accountAdapter
    default IAccountAdapter getAccountAdapter() {
        return DefaultImpls.getAccountAdapter(this);
    }

    // limitMonitor
    ILimitMonitor getLimitMonitor();

    // vehicle info
    IVehicle getDeviceInfo();

    // systemUiSettings
    ISystemUiSettings getSystemUiSettings();

    // getActivityCallbacks
    IActivityCallbacks getActivityCallbacks();

    // AudioFocus
    IAudioFocus createAudioFocus();

    default IWebViewHookHandler getWebHookHandler() {
        return DefaultImpls.getWebHookHandler(this);
    }

    /**
     * These helpers ignore their platform argument, so their results do not depend on which
     * implementation calls them.
     */
    final class DefaultImpls {
        public static INetworkCheck getNetworkCheck(Platform platform) {
            return DefaultNetworkCheck.INSTANCE;
        }

        public static IAccountAdapter getAccountAdapter(Platform platform) {
            return null;
        }

        public static IWebViewHookHandler getWebHookHandler(Platform platform) {
            return null;
        }
    }
}
